/*
 * Scans QR codes with the back camera and splits the first detected code's text into labelled
 * tag/length/value fields for a result screen. onCreateView calls init, which builds the tag table
 * with newList and then wires the detector, camera source and surface callbacks in
 * scannerFunction. The preview starts when the surface is created and stops when it is destroyed.
 * Each detection walks the table once in order, consuming the front of the text as entries match.
 * On success it opens QRCodeFragment with the filled table and releases the detector; on malformed
 * text it rebuilds the table and waits for another frame.
 */
package com.example.asus.asaka_mobile_new.pages.qrcode;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.qrcode.beans.QrCode;
import com.example.asus.asaka_mobile_new.pages.qrcode.fragments.QRCodeFragment;
import com.example.asus.asaka_mobile_new.utils.Logger;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import java.io.IOException;
import java.util.ArrayList;

public class QRCodeMainFragment extends BaseFragment {
    private SurfaceView cameraView;
    private SurfaceHolder holder;
    private ImageView cancel_btn;
    private CameraSource cameraSource;
    private BarcodeDetector barcode;
    /**
     * Shared by newList and the detection processor; parsing writes each matched entry's value
     * and, for null-length entries, the length it read, so the entries' order decides what
     * matches.
     */
    private ArrayList<QrCode> list;
    /**
     * Russian labels for each field, passed into the QrCode entries built by newList.
     */
    private String title1 = "Версия стандарта";
    private String title2 = "Тип QR кода";
    private String title3 = "Информация о поставщике услуг";
    private String subTitle3_1 = "Уникальный идентификатор платежной системы";
    private String subTitle3_2 = "Уникальный идентификатор QR кода в платежной системе";
    private String subTitle3_3 = "Предмет оплаты";
    private String subTitle3_4 = "Уникальный идентификатор товара/услуги";
    private String subTitle3_5 = "Наименование товара/услуги";
    private String title4 = "Код категории поставщика услуг";
    private String title5 = "Валюта оплаты";
    private String title6 = "Сумма оплаты";
    private String title7 = "Тип комиссионного сбора";
    private String title8 = "Сумма комиссионного сбора";
    private String title9 = "Процент комиссионного сбора";
    private String title10 = "Код страны";
    private String title11 = "Наименование поставщика услуг";
    private String title12 = "Месторасположение (город) поставщика услуг";
    private String title13 = "Почтовый индекс";
    private String title14 = "Дополнительная информация о платеже";
    private String subTitle14_1 = "Номер чека";
    private String subTitle14_2 = "Номер мобильного телефона";
    private String subTitle14_3 = "Метка товара";
    private String subTitle14_4 = "Код программы лояльности";
    private String subTitle14_5 = "Справочная метка";
    private String subTitle14_6 = "Метка потребителя";
    private String subTitle14_7 = "Метка терминала";
    private String subTitle14_8 = "Назначение платежа";
    private String subTitle14_9 = "Запрос дополнительной информации от потребителя";
    private String title15 = "Локализованная информация о поставщике услуг";
    private String subTitle15_1 = "Код языка";
    private String subTitle15_2 = "Локализованное наименование поставщика услуг";
    private String subTitle15_3 = "Локализованное месторасположение (город) поставщика услуг";
    private String title16 = "Дополнительная информация о поставщике услуг";
    private String subTitle16_1 = "Уникальный идентификатор платежной системы";
    private String subTitle16_2 = "Идентификатор процессингового центра / Код отделения банка";
    private String subTitle16_3 = "Уникальный идентификатор терминала / электронного кошелька";
    private String subTitle16_4 = "Номер мобильного телефона";
    private String subTitle16_5 = "Адрес электронной почты";
    private String title17 = "Контрольная сумма";

    public QRCodeMainFragment() {
    }

    /**
     * The bundle is empty; the fragment takes no arguments.
     */
    public static QRCodeMainFragment newInstance() {
        Bundle args = new Bundle();
        QRCodeMainFragment fragment = new QRCodeMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.qr_code_mainfragment, container, false);

        init(v);
        return v;
    }

    private void init(View v) {
        cameraView = (SurfaceView) v.findViewById(R.id.cameraView);
        cameraView.setZOrderMediaOverlay(true);
        holder = cameraView.getHolder();
        cancel_btn = v.findViewById(R.id.cancel_btn);
        // The table is built before the detector is wired, so the first detection already finds it
        // filled.
        newList();
        scannerFunction();
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the scanner by the same path as the system back key.
                activity.onBackPressed();
            }
        });
    }

    // Known QR tags with fixed value lengths (null means the length is read from the payload)
    private void newList() {
        list = new ArrayList<>();
        list.add(new QrCode(title1, "00", "",2));
        list.add(new QrCode(title2, "01", "",2));
        // Template tags 40, 62 and 64 use length 0: their value becomes "" and only the id and the
        // two length digits are consumed, so the sub-tag entries that follow are matched inside
        // the template's content. For example, "4012000..." leaves "000..." for the entry with id
        // "00".
        list.add(new QrCode(title3, "40", "",0));
        list.add(new QrCode(subTitle3_1, "00", "",null));
        list.add(new QrCode(subTitle3_2, "01", "",null));
        list.add(new QrCode(subTitle3_3, "02", "",null));
        list.add(new QrCode(subTitle3_4, "03", "",null));
        list.add(new QrCode(subTitle3_5, "04", "",null));
        list.add(new QrCode(title4, "52", "",4));
        list.add(new QrCode(title5, "53", "",3));
        list.add(new QrCode(title6, "54", "",null));
        list.add(new QrCode(title7, "55", "",2));
        list.add(new QrCode(title8, "56", "",null));
        list.add(new QrCode(title9, "57", "",null));
        list.add(new QrCode(title10, "58", "",2));
        list.add(new QrCode(title11, "59", "",null));
        list.add(new QrCode(title12, "60", "",null));
        list.add(new QrCode(title13, "61", "",null));
        list.add(new QrCode(title14, "62", "",0));
        list.add(new QrCode(subTitle14_1, "01", "",null));
        list.add(new QrCode(subTitle14_2, "02", "",null));
        list.add(new QrCode(subTitle14_3, "03", "",null));
        list.add(new QrCode(subTitle14_4, "04", "",null));
        list.add(new QrCode(subTitle14_5, "05", "",null));
        list.add(new QrCode(subTitle14_6, "06", "",null));
        list.add(new QrCode(subTitle14_7, "07", "",null));
        list.add(new QrCode(subTitle14_8, "08", "",null));
        list.add(new QrCode(subTitle14_9, "09", "",null));
        list.add(new QrCode(title15, "64", "",0));
        list.add(new QrCode(subTitle15_1, "00", "",2));
        list.add(new QrCode(subTitle15_2, "01", "",null));
        list.add(new QrCode(subTitle15_3, "02", "",null));
        // Tag 80 has a null length, so its whole content is read as one value and the sub-entries
        // after it are matched only against text that follows that content.
        list.add(new QrCode(title16, "80", "",null));
        list.add(new QrCode(subTitle16_1, "00", "",0));
        list.add(new QrCode(subTitle16_2, "01", "",null));
        list.add(new QrCode(subTitle16_3, "02", "",null));
        list.add(new QrCode(subTitle16_4, "03", "",12));
        list.add(new QrCode(subTitle16_5, "04", "",null));
        list.add(new QrCode(title17, "63", "",4));
    }

    private void scannerFunction() {
        // Restricted to QR codes, so other barcode formats produce no detections.
        barcode = new BarcodeDetector.Builder(activity)
                .setBarcodeFormats(Barcode.QR_CODE)
                .build();

        // A detector that cannot run shows a toast and leaves the screen; the camera source is
        // still built after this.
        if (!barcode.isOperational()) {
            Toast.makeText(activity, "Sorry,Couldn't setup detector", Toast.LENGTH_SHORT).show();
            activity.onBackPressed();
        }

        cameraSource = new CameraSource
                .Builder(activity, barcode)
                .setFacing(CameraSource.CAMERA_FACING_BACK)
                .setRequestedFps(24.0f)
                .setAutoFocusEnabled(true)
                .setRequestedPreviewSize(1920, 1024)
                .build();

        cameraView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                try {
                    // The preview starts only if CAMERA permission is already granted; without it
                    // no frames reach the detector and nothing is scanned.
                    if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.CAMERA)
                            == PackageManager.PERMISSION_GRANTED) {
                        //Start camera preview
                        cameraSource.start(cameraView.getHolder());
                    }
                } catch (IOException ex) {
                    // A failure to start the camera is only printed, leaving the preview blank.
                    ex.printStackTrace();
                }
            }


            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Stops the camera when the surface goes away, for example when the result screen
                // replaces this one.
                cameraSource.stop();

            }
        });

        //Set Processor for Barcode Detector
        barcode.setProcessor(new Detector.Processor<Barcode>() {

            @Override
            public void release() {

            }

            /**
             * Parses the first detected barcode into the tag list and opens the result screen
             * @param detections
             */
            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                final SparseArray<Barcode> barcodes = detections.getDetectedItems();
                if (barcodes.size() > 0) {
                    // Only the first detected barcode is parsed, using its displayValue text.
                    String value = barcodes.valueAt(0).displayValue;
                    Logger.writeLogByKey("=======value", value);

                    try {
                    // One pass in table order: a payload tag is consumed only when it matches the
                    // entry being examined, so a tag out of table order is not consumed and no
                    // later entry matches. Repeated ids such as "00" are told apart by position
                    // alone.
                    for (int j = 0; j < list.size(); j++) {
                        // A one-character remainder, a payload cut short, or non-digit length
                        // digits throw here or in the substrings below, and the code is skipped
                        // with the table built afresh.
                        if (value.length() > 0 && value.substring(0, 2).equals(list.get(j).id)) {
                            String str_part = value.substring(2, value.length());
                            // Fixed length: the two length digits in the payload are skipped
                            // unread and the table's count is used instead.
                            if (list.get(j).length != null) {
                                int part_length = list.get(j).length;
                                // Example: "000201..." matches id "00" with length 2; str_part is
                                // "0201...", the value is "01", and parsing continues after those
                                // four characters.
                                String length_of_part = str_part.substring(2, part_length + 2);
                                int begin_of_title = part_length + 2;
                                value = str_part.substring(begin_of_title, str_part.length());
                                list.get(j).value = length_of_part;
                            } else {
                                // Variable length: two digits give the count. For example,
                                // "5904ABCD" gives str_part "04ABCD", length 4 and value "ABCD".
                                String length_of_part = str_part.substring(0, 2);
                                int part_length = Integer.valueOf(length_of_part);
                                // The parsed length is stored in the entry, so it is no longer
                                // null afterwards.
                                list.get(j).length = part_length;
                                int begin_of_title = part_length + 2;
                                length_of_part = str_part.substring(2, begin_of_title);
                                value = str_part.substring(begin_of_title, str_part.length());
                                list.get(j).value = length_of_part;
                            }
                        }
                    }
                    } catch (IndexOutOfBoundsException | NumberFormatException e) {
                        // Discards partial values and stored lengths so the next frame is parsed
                        // against a fresh table.
                        newList();
                        // Returns without navigating, so the detector keeps running and a later
                        // frame is tried.
                        return;
                    }
                    // Passes this same list object, now holding the parsed values, to the result
                    // screen.
                    activity.switchContentAddBackStack(QRCodeFragment.newInstance(list));
                    // Releasing the detector keeps later frames from opening the result screen
                    // again.
                    barcode.release();
                }
            }
        });
    }

}
