/*
 * Shows the receipt for one transaction and lets the user save it locally or share it as a PDF.
 * newInstance packs the transaction as JSON into the arguments. init unpacks it and, depending on
 * the type string, does one of three things: renders check rows the hosting activity already
 * holds, fetches them in the background and renders them when getResponse(0) arrives, or builds a
 * fixed ten-row table from the transaction itself. function and humoDraw fill the shared name and
 * time fields, and function also fills amounts; the save handler, createPdf and createTable read
 * these later. Sending first checks storage permission, writes the PDF to external storage, then
 * hands it to a send chooser through a FileProvider URI.
 */
package com.example.asus.asaka_mobile_new.pages.payment.fragments;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.db.SavedDbHelper;
import com.example.asus.asaka_mobile_new.enums.DB_TYPES;
import com.example.asus.asaka_mobile_new.network.DbApi;
import com.example.asus.asaka_mobile_new.pages.BaseFragment;
import com.example.asus.asaka_mobile_new.pages.main.MainFragment;
import com.example.asus.asaka_mobile_new.pages.monitoring.beans.CheckPrint;
import com.example.asus.asaka_mobile_new.pages.monitoring.beans.SvGateHistory;
import com.example.asus.asaka_mobile_new.utils.Logger;
import com.example.asus.asaka_mobile_new.utils.TopLevelAsyncTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Uses the inherited activity reference for views, formatting, storage and networking. One onClick
 * handles the back, main, save and send controls.
 */
public class CheckFragment extends BaseFragment implements View.OnClickListener {

    private ImageView back_btn, payment_icon;
    private Button back_to_main;
    private TextView tvMerchant, tvTerminal, tvMerchantName, tvTransact, tvAmount, tvTime, tvTimePay, tvAmountText,
            tvCard;
    private LinearLayout mainLayout, card_layout, layout, layout_humo;
    /**
     * Transaction rebuilt from the JSON argument in init; every display, save and PDF path reads
     * from it.
     */
    private SvGateHistory history;
    private String type, name;
    /**
     * Check rows carrying a name, code and value; nothing fills them on the humo_monitoring path,
     * so drawView, the save step and the PDF check rows are not used there.
     */
    private List<CheckPrint> receive_params = new ArrayList<>();
    private RelativeLayout send_check, save_check;
    private BaseFont bf;
    private Font font, font1;
    /**
     * time is set by function or humoDraw, amounts only by function; both are read later by the
     * save handler, and time also by the PDF; mainPath is the written PDF that share opens.
     */
    private String mainPath, time, amounts, dateInMinutes;
    private LinearLayout monitoring_uzcard, monitoring_humo;
    private String dirpath;

    /**
     * Shared by the save and send buttons, so a send within one second of the last accepted click
     * is ignored, and a save within 500 ms of one is ignored too.
     */
    private long mLastClickTime = 0;

    /**
     * Font file passed to BaseFont.createFont in createPdf for all PDF text.
     */
    private static final String FONT = "/assets/fonts/Sansation-Regular.ttf";

    /**
     * Parallel arrays for the humo table: column_names[i] labels values[i], and indexes 8 and 9
     * get card and amount formatting in both humoDraw and createTable.
     */
    private String[] column_names, values;

    /**
     * Serialises the history to a JSON string with Gson for the Bundle; init reverses it with the
     * same SvGateHistory type, so both sides must agree on its shape.
     */
    public static CheckFragment newInstance(String type, SvGateHistory history) {
        Bundle b = new Bundle();

        CheckFragment f = new CheckFragment();

        b.putString("type", type);

        Gson gson = new Gson();
        String str = gson.toJson(history);

        b.putString("history", str);
        f.setArguments(b);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container; init then wires the views and starts the
        // type-specific rendering before the view is returned.
        View v = inflater.inflate(R.layout.check_print_fragment, container, false);

        init(v);

        return v;
    }

    private void init(View v) {

        back_btn = (ImageView) v.findViewById(R.id.back_btn);
        back_to_main = (Button) v.findViewById(R.id.back_to_main);
        send_check = (RelativeLayout) v.findViewById(R.id.send_check);
        save_check = (RelativeLayout) v.findViewById(R.id.save_btn);

        tvMerchant = (TextView) v.findViewById(R.id.tvMerchant);
        tvTerminal = (TextView) v.findViewById(R.id.tvTerminal);
        tvMerchantName = (TextView) v.findViewById(R.id.tvMerchantName);
        payment_icon = (ImageView) v.findViewById(R.id.payment_icon);
        tvTransact = (TextView) v.findViewById(R.id.tvTransact);
        tvAmount = (TextView) v.findViewById(R.id.tvAmount);
        tvAmountText = (TextView) v.findViewById(R.id.tvAmountText);
        tvTime = (TextView) v.findViewById(R.id.tvTime);
        tvTimePay = (TextView) v.findViewById(R.id.tvTimePay);
        mainLayout = (LinearLayout) v.findViewById(R.id.mainLayout);
        tvCard = (TextView) v.findViewById(R.id.tvCard);
        card_layout = (LinearLayout) v.findViewById(R.id.card_layout);

        layout = (LinearLayout) v.findViewById(R.id.layout);

        layout_humo = (LinearLayout) v.findViewById(R.id.layout_humo);

        monitoring_humo = (LinearLayout) v.findViewById(R.id.monitoring_humo);

        monitoring_uzcard = (LinearLayout) v.findViewById(R.id.monitoring_uzcard);

        // Ten labels whose order fixes the meaning of each values index in humoDraw; adding a
        // label needs a matching values entry and createTable case.
        column_names = new String[]{getString(R.string.terminal_identification), getString(R.string.authorization_code),
                getString(R.string.merchant_code), getString(R.string.merchant_name), getString(R.string.merchant_city),
                getString(R.string.payment_time_title), getString(R.string.bank_code), getString(R.string.transaction_code),
                getString(R.string.card_number_hint), getString(R.string.pay_amount_title)};

        // getArguments must hold the bundle built by newInstance; a fragment created without it
        // has null arguments and fails on this call.
        type = getArguments().getString("type");

        String str = getArguments().getString("history");

        // The anonymous TypeToken subclass captures SvGateHistory as a reflective Type for Gson.
        Type restype = new TypeToken<SvGateHistory>() {
        }.getType();

        Gson gson = new Gson();

        history = gson.fromJson(str, restype);

        back_btn.setOnClickListener(this);
        back_to_main.setOnClickListener(this);
        send_check.setOnClickListener(this);
        save_check.setOnClickListener(this);
        // Payment-style types render rows the activity already holds; monitoring and the default
        // branch fetch them asynchronously and finish in getResponse; humo_monitoring renders only
        // from the transaction. A null type throws here, since switching on a null String does.
        switch (type) {
            case "payment":
            case "payment_sms":
            case "transfer":
            case "qr_code":
            case "transferusd":

                receive_params = new ArrayList<>();

                // Replaces the empty list with the activity's current rows; the result may be
                // null, which the check below allows for.
                receive_params = activity.getCheckPrints();

                function();

                // Rows are drawn only when there is at least one, so mainLayout stays as inflated
                // otherwise.
                if (receive_params != null && receive_params.size() > 0) {
                    drawView();
                }

                break;
            case "monitoring":

                // Makes the card and summary blocks visible for monitoring; the default branch
                // fetches the same data but leaves them as inflated.
                card_layout.setVisibility(View.VISIBLE);
                layout.setVisibility(View.VISIBLE);

                // Shows the progress indicator before the background call; the result returns
                // through activity.response with id 0, which getResponse handles.
                activity.progressVisibility(View.VISIBLE);
                activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true,
                        new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                            @Override
                            public void AsyncCallFunction() {
                                // The transaction's unique number is the key the print request is
                                // made for.
                                new DbApi(activity, activity.response(DB_TYPES.PRINT_MONITOR, 0))
                                        .printMonitoring(history.getUnique_numIntrans());
                            }
                        });
                activity.customStaticAsyncTask.execute();

                break;
            case "humo_monitoring":

                // Swaps the uzcard block for the humo block; INVISIBLE on the save button below
                // keeps its space in the layout, and the click handler does nothing for humo
                // saves.
                monitoring_uzcard.setVisibility(View.GONE);
                monitoring_humo.setVisibility(View.VISIBLE);

                save_check.setVisibility(View.INVISIBLE);
                humoDraw();

                break;
            default:
                // Any other type behaves like monitoring except that the card and summary blocks
                // stay as inflated.
                activity.progressVisibility(View.VISIBLE);
                activity.customStaticAsyncTask = new TopLevelAsyncTask.CustomStaticAsyncTask(activity, true,
                        new TopLevelAsyncTask.CustomStaticAsyncTask.CallbackFunctionListener() {
                            @Override
                            public void AsyncCallFunction() {
                                new DbApi(activity, activity.response(DB_TYPES.PRINT_MONITOR, 0))
                                        .printMonitoring(history.getUnique_numIntrans());
                            }
                        });
                activity.customStaticAsyncTask.execute();
                break;
        }
    }

    /**
     * Builds the humo rows from the transaction: fills name and time, converts the tiyn amount,
     * then adds one two-column row per label to layout_humo.
     */
    private void humoDraw() {
        name = history.getMerchantName();

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Every row gets a 16 dp bottom margin; the same params object is shared by all rows.
        layoutParams.setMargins(0, 0, 0, activity.dipToPixels(16));

        // Zero width with equal weights splits each row into two equal columns, whatever the
        // weight value.
        LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        viewParams.weight = 0.1f;

        dateInMinutes = history.getTransaction_time();

        // The time is digits with no leading zero, and the last two digits (seconds) are dropped.
        // "93015" becomes "9:30" and "143015" becomes "14:30". A shorter value is padded with
        // leading zeros, so "530" becomes "0:05".
        while (dateInMinutes.length() < 5) {
            dateInMinutes = "0" + dateInMinutes;
        }
        // Five digits means a one-digit hour; six or more means a two-digit hour.
        if (dateInMinutes.length() == 5) {
            dateInMinutes = dateInMinutes.substring(0, 1) + ":" +
                    dateInMinutes.substring(1, dateInMinutes.length() - 2);
        } else {
            dateInMinutes = dateInMinutes.substring(0, 2) + ":" +
                    dateInMinutes.substring(2, dateInMinutes.length() - 2);
        }

        // time is the formatted date plus the hour and minutes, and the PDF prints this same
        // string.
        time = activity.dateFormat(history.getTransaction_date()) + " " + dateInMinutes;

        values = new String[column_names.length];

        // Each values index matches the column_names label at the same index.
        values[0] = history.getTerminal();
        values[1] = history.getReversal();
        values[2] = history.getMerchant();
        values[3] = history.getMerchantName();
        values[4] = history.getCity();
        values[5] = time;
        values[6] = history.getBankDate();
        values[7] = history.getTransaction_code();
        values[8] = history.getHidden_cardnumber();
        // Scale 2 rounded toward ceiling: "12345" tiyn gives "123.45". An empty or non-numeric
        // amount makes the BigDecimal constructor throw NumberFormatException out of init.
        values[9] = new BigDecimal(history.getAmount_in_tiyn()).
                divide(new BigDecimal(100), 2, BigDecimal.ROUND_CEILING).
                toString();

        for (int i = 0; i < column_names.length; i++) {
            LinearLayout linearLayout = new LinearLayout(activity);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setLayoutParams(layoutParams);

            TextView tvLeft = new TextView(activity);
            tvLeft.setGravity(Gravity.LEFT);
            tvLeft.setLayoutParams(viewParams);
            tvLeft.setTextColor(activity.getResources().getColor(R.color.text_grey));
            tvLeft.setText(column_names[i]);
            tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.dipToPixels(14));

            TextView tvRight = new TextView(activity);
            tvRight.setGravity(Gravity.RIGHT);
            tvRight.setLayoutParams(viewParams);
            tvRight.setTextColor(activity.getResources().getColor(R.color.text_normal_color));
            // Index 8 is the card number and goes through formatCard; index 9 is the amount, shown
            // with the currency word; the rest are shown as stored.
            switch (i) {
                case 8:
                    tvRight.setText(activity.formatCard(values[i]));
                    break;
                case 9:
                    tvRight.setText(activity.getDecimalFormattedString(values[i]) + " " + getString(R.string.sum_text));
                    break;
                default:
                    tvRight.setText(values[i]);
                    break;
            }

            tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.dipToPixels(14));

            linearLayout.addView(tvLeft);
            linearLayout.addView(tvRight);

            layout_humo.addView(linearLayout);
        }


    }

    /**
     * Fills the summary views from the transaction and sets the shared amounts and time; an empty
     * card, amount, merchant or terminal hides its view instead of showing a blank.
     */
    private void function() {
        if (!history.getHidden_cardnumber().isEmpty()) {
            tvCard.setText(history.getHidden_cardnumber());
        } else {
            tvCard.setVisibility(View.GONE);
        }

        if (history.getAmount_in_tiyn().isEmpty()) {
            tvAmountText.setVisibility(View.GONE);
            tvAmount.setVisibility(View.GONE);
        } else {
            // Whole units only, truncated by long division: "150075" tiyn gives 1500 before
            // formatting, so the fraction is dropped from amounts and from the saved record.
            long amount = Double.valueOf(history.getAmount_in_tiyn()).longValue() / 100;

            try {
                // For transferusd only amounts is set, with a USD suffix; the sign and title views
                // are filled only for the other types.
                if (type.equals("transferusd")) {
                    amounts = activity.getDecimalFormattedString(String.valueOf(amount)) + " USD";
                } else {
                    amounts = activity.getDecimalFormattedString(String.valueOf(amount)) + " UZS";

                    // Only the exact string "false" counts as a debit shown with a minus; null or
                    // any other value is shown as income with a plus.
                    if ("false".equals(history.getCredit())) {
                        tvAmountText.setText(R.string.pay_amount_title);
                        tvAmount.setText("- " + amounts);
                    } else {
                        tvAmountText.setText(R.string.income_amount_title);
                        tvAmount.setText("+ " + amounts);
                    }
                }
            } catch (Exception e) {
                Logger.writeLogError(e.getLocalizedMessage());
            }
        }

        // name later becomes the PDF file name, so it must be set on every path that can reach
        // createPdf.
        name = history.getMerchantName();

        if (history.getMerchant().isEmpty()) {
            tvMerchant.setVisibility(View.GONE);
        } else {
            tvMerchant.setText(history.getMerchant());
        }

        if (history.getTerminal().isEmpty()) {
            tvTerminal.setVisibility(View.GONE);
        } else {
            tvTerminal.setText(history.getTerminal());
        }

        tvMerchantName.setText(history.getMerchantName());
        tvTransact.setText(history.getUnique_numIntrans());

        try {
            // Same padding and seconds-dropping conversion as in humoDraw; a failure here is
            // logged and both time views are left unset.
            dateInMinutes = history.getTransaction_time();

            while (dateInMinutes.length() < 5) {
                dateInMinutes = "0" + dateInMinutes;
            }
            if (dateInMinutes.length() == 5) {
                dateInMinutes = dateInMinutes.substring(0, 1) + ":" +
                        dateInMinutes.substring(1, dateInMinutes.length() - 2);
            } else {
                dateInMinutes = dateInMinutes.substring(0, 2) + ":" +
                        dateInMinutes.substring(2, dateInMinutes.length() - 2);
            }

            // The created and paid views both show the same value.
            time = activity.dateFormat(history.getTransaction_date()) + " " + dateInMinutes;

            tvTime.setText(time);
            tvTimePay.setText(time);
        } catch (Exception e) {
            Logger.writeLogError(e.getLocalizedMessage());
        }
    }

    /**
     * Adds one row per check entry to mainLayout, label on the left and value on the right, with
     * the value formatted according to its code.
     */
    private void drawView() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, activity.dipToPixels(16));

        LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        viewParams.weight = 0.1f;

        for (CheckPrint check : receive_params) {
            LinearLayout linearLayout = new LinearLayout(activity);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setLayoutParams(layoutParams);

            TextView tvLeft = new TextView(activity);
            tvLeft.setGravity(Gravity.LEFT);
            tvLeft.setLayoutParams(viewParams);
            tvLeft.setTextColor(activity.getResources().getColor(R.color.text_grey));
            tvLeft.setText(check.getName());
            tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.dipToPixels(14));

            TextView tvRight = new TextView(activity);
            tvRight.setGravity(Gravity.RIGHT);
            tvRight.setLayoutParams(viewParams);
            tvRight.setTextColor(activity.getResources().getColor(R.color.text_normal_color));
            // CARD_NUMBER values go through formatCard, AMOUNT values have spaces removed before
            // formatting, e.g. "1 500" becomes "1500", and every other code is shown as stored.
            if (!check.getCode().equals("AMOUNT")) {
                if (check.getCode().equals("CARD_NUMBER")) {
                    tvRight.setText(activity.formatCard(check.getValue()));
                } else {
                    tvRight.setText(check.getValue());
                }
            } else {
                // On screen a USD amount ends in " $", while the PDF writes " USD" for the same
                // row.
                if (type.equals("transferusd")) {
                    tvRight.setText(activity.getDecimalFormattedString(check.getValue().replaceAll(" ", "")) + " $");
                } else {
                    tvRight.setText(activity.getDecimalFormattedString(check.getValue().replaceAll(" ", "")) + " "
                            + getString(R.string.sum_text));
                }
            }
            tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.dipToPixels(14));

            linearLayout.addView(tvLeft);
            linearLayout.addView(tvRight);

            mainLayout.addView(linearLayout);
        }
    }

    /**
     * Dispatches by view id; ids not listed here do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                activity.onBackPressed();
                break;
            case R.id.back_to_main:
                activity.switchContentMain(MainFragment.newInstance());
                break;
            // A click less than 500 ms after the last accepted save or send returns without
            // saving.
            case R.id.save_btn:
                // Preventing multiple clicks, using threshold of half a second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // saveCheck returning false shows the existing-check message; only on true are the
                // detail rows stored, with createTable called before insertCheckList.
                SavedDbHelper savedDbHelper = new SavedDbHelper(activity);
                // Monitoring saves the fuller record, including amounts, terminal, card and
                // credit; the other payment types use the shorter overload with number, name, time
                // and date.
                if (type.equals("monitoring")) {
                    if (savedDbHelper.saveCheck(history.getUnique_numIntrans(), history.getMerchantName(),
                            history.getMerchant(), time, amounts, history.getTerminal(), history.getTransaction_date(),
                            history.getHidden_cardnumber(), history.getCredit())) {
                        // The rows are keyed by the transaction's unique number, the same key
                        // passed to saveCheck.
                        if (receive_params != null && receive_params.size() != 0) {
                            savedDbHelper.createTable();
                            savedDbHelper.insertCheckList(receive_params, history.getUnique_numIntrans());
                        }
                        activity.showMessageNoTitleOk(getString(R.string.successful), 100);
                    } else {
                        activity.showMessageNoTitleOk(getString(R.string.exist_check_title), 100);
                    }
                } else if (type.equals("humo_monitoring")) {
                    // Humo checks are not saved
                } else {
                    if (savedDbHelper.saveCheck(history.getUnique_numIntrans(), history.getMerchantName(),
                            time, history.getTransaction_date())) {
                        if (receive_params != null && receive_params.size() != 0) {
                            savedDbHelper.createTable();
                            savedDbHelper.insertCheckList(receive_params, history.getUnique_numIntrans());
                        }
                        activity.showMessageNoTitleOk(getString(R.string.successful), 100);
                    } else {
                        activity.showMessageNoTitleOk(getString(R.string.exist_check_title), 100);
                    }
                }
                break;
            // Uses a one-second window, longer than the save window, measured against the same
            // timestamp.
            case R.id.send_check:
                // Preventing multiple clicks, using threshold of 1 second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // When permission must be requested, createPdf runs later from
                // onRequestPermissionsResult instead.
                if (isStoragePermissionGranted()) {
                    createPdf();
                }
                break;
        }
    }

    /**
     * Writes a PDF with the logo, a title and the table from createTable to the cheques folder,
     * named after the merchant, then shares it. Any exception after font setup shows an error
     * toast instead of sharing.
     */
    private void createPdf() {
        final Document document = new Document();

        try {
            bf = BaseFont.createFont(FONT, "Cp1250", true);
            // This second call replaces the first, so the font in use is the embedded one with
            // Identity-H encoding, which maps text by Unicode glyph rather than a single code
            // page.
            bf = BaseFont.createFont(FONT, BaseFont.IDENTITY_H, BaseFont.EMBEDDED);

        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 18-point bold is only for the title; createTable reassigns font to 14 point, and the
        // next createPdf call sets 18 again.
        font = new Font(bf, 18, Font.BOLD);

        try {

            // Folder under shared external storage, created with any missing parents on first use.
            dirpath = Environment.getExternalStorageDirectory() + "/AsakaMobile/Cheques";
            File file = new File(dirpath);
            if (!file.exists()) {
                file.mkdirs();
            }

            // The canonical-path check rejects a merchant name that would resolve outside the
            // folder, such as one containing "../".
            File pdfFile = new File(file, name + ".pdf");
            if (!pdfFile.getCanonicalPath().startsWith(file.getCanonicalPath() + File.separator)) {
                throw new IOException("Invalid file name: " + name);
            }

            // mainPath names the same file as pdfFile and is what share reads, so the two must
            // stay in step.
            mainPath = dirpath + "/" + name + ".pdf";

            // The writer is bound to the document before open so every added element is written to
            // mainPath.
            PdfWriter.getInstance(document, new FileOutputStream(mainPath));

            document.open();

            // The logo is decoded to a Bitmap and re-encoded as PNG bytes, because iText's Image
            // is built from bytes, not an Android Bitmap.
            InputStream ims = activity.getAssets().open("logo_asaka.png");
            Bitmap bmp;
            try {
                bmp = BitmapFactory.decodeStream(ims);
            } finally {
                ims.close();
            }
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
            Image image = Image.getInstance(stream.toByteArray());
            image.setAlignment(Image.ALIGN_CENTER);
            document.add(image);

            Paragraph paragraph = new Paragraph();
            addEmptyLine(paragraph, 1);

            Paragraph checkTitle = new Paragraph(getString(R.string.check_title), font);
            checkTitle.setAlignment(Paragraph.ALIGN_CENTER);
            paragraph.add(checkTitle);

            addEmptyLine(paragraph, 1);

            document.add(paragraph);

            Paragraph paragraph1 = new Paragraph("");
            addEmptyLine(paragraph1, 1);
            document.add(createTable());

            // Closing finishes the file before share hands it to another app.
            document.close();

            share();

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, R.string.error_unknown, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Returns true when writing is already allowed; otherwise, on API 23 and above, asks for it
     * with request code 1 and returns false.
     */
    private boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {

                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation

            return true;
        }
    }


    /**
     * Request code 1 is the storage request; on a grant the PDF is built right away, resuming the
     * send that was held back.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case 1:

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    createPdf();
                }
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Wraps the PDF in a content URI; the authority must match a FileProvider declared in the app
     * manifest, or getUriForFile throws.
     */
    private void share() {

        File file = new File(mainPath);
        Uri pdfUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".my.package.name.provider", file);

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, pdfUri);
        intent.setType("application/pdf");
        try {
            // When no app can receive the send, a short toast is shown instead.
            startActivity(Intent.createChooser(intent, "Share via"));
        } catch (ActivityNotFoundException e) {
            Toast toast = Toast.makeText(activity, "Can't read pdf file", Toast.LENGTH_SHORT);
            toast.show();
        }

    }

    /**
     * Builds a two-column label/value table. Humo uses the arrays filled by humoDraw, so that must
     * have run first; other types write fixed rows from the transaction, then every check row.
     */
    private PdfPTable createTable() throws DocumentException, IOException {
        PdfPTable table = new PdfPTable(2);

        font = new Font(bf, 14, Font.BOLD);
        font1 = new Font(bf, 14, Font.NORMAL);

        // The first row, made of two cells, repeats as a header if the table spans pages.
        table.setHeaderRows(1);
        table.getDefaultCell().setPadding(5);
        table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);

        if (type.equals("humo_monitoring")) {
            for (int i = 0; i < column_names.length; i++) {
                PdfPCell leftCell = new PdfPCell(new Phrase(column_names[i], font));

                PdfPCell rightCell;
                switch (i) {
                    case 8:
                        rightCell = new PdfPCell(new Phrase(activity.formatCard(values[i]), font1));
                        break;
                    case 9:
                        rightCell = new PdfPCell(new Phrase(activity.getDecimalFormattedString(values[i]) + " "
                                + getString(R.string.sum_text), font1));
                        break;
                    default:
                        rightCell = new PdfPCell(new Phrase(values[i], font1));
                        break;
                }

                // Only label cells drop their border and get padding; value cells keep the
                // PdfPCell defaults.
                leftCell.setBorder(0);
                leftCell.setPadding(5);
                table.addCell(leftCell);

                table.addCell(rightCell);
            }
        } else {
            // Merchant and terminal rows appear only for monitoring, at the top of the table.
            if (type.equals("monitoring")) {
                PdfPCell number = new PdfPCell(new Phrase(activity.getString(R.string.punkt_obslujivaniya_title), font));
                PdfPCell number1 = new PdfPCell(new Phrase(history.getMerchant(), font1));

                number.setBorder(0);
                number.setPadding(5);
                table.addCell(number);

                table.addCell(number1);

                PdfPCell name = new PdfPCell(new Phrase(activity.getString(R.string.terminal_title), font));
                PdfPCell name1 = new PdfPCell(new Phrase(history.getTerminal(), font1));

                name.setBorder(0);
                name.setPadding(5);
                table.addCell(name);

                table.addCell(name1);
            }

            PdfPCell resnum = new PdfPCell(new Phrase(activity.getString(R.string.transaction_number_title), font));
            PdfPCell resnum1 = new PdfPCell(new Phrase(history.getUnique_numIntrans(), font1));

            resnum.setBorder(0);
            resnum.setPadding(5);
            table.addCell(resnum);

            table.addCell(resnum1);

            PdfPCell time = new PdfPCell(new Phrase(activity.getString(R.string.created_time_title), font));
            // this.time is needed because the local cell named time hides the field; both time
            // rows print the same value.
            PdfPCell time1 = new PdfPCell(new Phrase(this.time, font1));

            time.setBorder(0);
            time.setPadding(5);
            table.addCell(time);

            table.addCell(time1);

            PdfPCell timePay = new PdfPCell(new Phrase(activity.getString(R.string.payment_time_title), font));
            PdfPCell timePay1 = new PdfPCell(new Phrase(this.time, font1));

            timePay.setBorder(0);
            timePay.setPadding(5);
            table.addCell(timePay);

            table.addCell(timePay1);

            if (type.equals("monitoring")) {
                PdfPCell card = new PdfPCell(new Phrase(activity.getString(R.string.card_title), font));
                PdfPCell card1 = new PdfPCell(new Phrase(history.getHidden_cardnumber(), font1));

                card.setBorder(0);
                card.setPadding(5);
                table.addCell(card);

                table.addCell(card1);

                PdfPCell amount = new PdfPCell(new Phrase(activity.getString(R.string.amount_title), font));
                PdfPCell amount1;
                // Keeps two decimals rounded toward ceiling, unlike the truncated screen amount:
                // "150075" tiyn prints as 1500.75 with the transaction's currency and a sign from
                // the credit flag.
                if (history.getCredit().equals("false")) {

                    amount1 = new PdfPCell(new Phrase("-" + activity.getDecimalFormattedString(
                            new BigDecimal(history.getAmount_in_tiyn()).
                                    divide(new BigDecimal(100), 2, RoundingMode.CEILING).toString())
                            + " " + history.getCurrency(), font1));

                } else {
                    amount1 = new PdfPCell(new Phrase("+" + activity.getDecimalFormattedString(
                            new BigDecimal(history.getAmount_in_tiyn()).
                                    divide(new BigDecimal(100), 2, RoundingMode.CEILING).toString())
                            + " " + history.getCurrency(), font1));
                }

                amount.setBorder(0);
                amount.setPadding(5);
                table.addCell(amount);

                table.addCell(amount1);

            }
            // Check rows follow the fixed rows; an AMOUNT value is always prefixed with a minus,
            // with USD for transferusd and UZS otherwise.
            if (receive_params != null && receive_params.size() != 0) {
                for (CheckPrint checkPrint : receive_params) {

                    PdfPCell code = new PdfPCell(new Phrase(checkPrint.getName(), font));

                    PdfPCell code1;
                    if (checkPrint.getCode().equals("AMOUNT")) {
                        if (type.equals("transferusd")) {
                            code1 = new PdfPCell(new Phrase("-" + activity.getDecimalFormattedString(
                                    checkPrint.getValue().replaceAll(" ", "")) + " USD", font1));
                        } else
                            code1 = new PdfPCell(new Phrase("-" + activity.getDecimalFormattedString(
                                    checkPrint.getValue().replaceAll(" ", "")) + " UZS", font1));
                    } else {
                        code1 = new PdfPCell(new Phrase(checkPrint.getValue(), font1));
                    }

                    code.setBorder(0);
                    code.setPadding(5);
                    table.addCell(code);

                    table.addCell(code1);
                }
            }
        }

        table.setPaddingTop(20f);

        return table;
    }


    /**
     * Each added paragraph holds a single space, giving one blank line per count.
     */
    private static void addEmptyLine(Paragraph paragraph, int number) {
        for (int i = 0; i < number; i++) {
            paragraph.add(new Paragraph(" "));
        }
    }

    /**
     * Id 0 is the PRINT_MONITOR response requested in init; it repeats the payment-type rendering
     * with the rows the activity now holds.
     */
    @Override
    public void getResponse(int responseId) {
        super.getResponse(responseId);
        switch (responseId) {
            case 0:
                receive_params = new ArrayList<>();

                receive_params = activity.getCheckPrints();

                function();

                if (receive_params != null && receive_params.size() > 0) {
                    drawView();
                }
                break;
        }
    }
}
