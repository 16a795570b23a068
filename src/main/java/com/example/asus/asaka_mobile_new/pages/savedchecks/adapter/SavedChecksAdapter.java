/*
 * Binds saved checks to list rows, showing the merchant name and a formatted date. Tapping a row
 * builds a PDF receipt for that check on external storage and opens it in a viewer app. Tapping
 * the row's arrow opens DeleteCardFragment with the check's transaction number and the tag "save".
 * The work passes through shared fields, so the order matters: the click handler sets name, then
 * createPdf fills printCheckArrayList and bf before createTable reads them, and it sets mainPath
 * before viewPdf opens that file.
 */
package com.example.asus.asaka_mobile_new.pages.savedchecks.adapter;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.example.asus.asaka_mobile_new.R;
import com.example.asus.asaka_mobile_new.db.SavedDbHelper;
import com.example.asus.asaka_mobile_new.db.beans.Checks;
import com.example.asus.asaka_mobile_new.pages.Main;
import com.example.asus.asaka_mobile_new.pages.main.fragments.DeleteCardFragment;
import com.example.asus.asaka_mobile_new.pages.monitoring.beans.CheckPrint;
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
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class SavedChecksAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Font file path handed to BaseFont.createFont; the font is embedded in each generated PDF.
     */
    private static final String FONT = "/assets/fonts/Sansation-Regular.ttf";

    private Main activity;
    private List<Checks> list;
    private BaseFont bf;
    private Font font, plainFont;

    /**
     * Extra name/value rows for the tapped check, loaded by createPdf and appended at the end of
     * the table by createTable.
     */
    private ArrayList<CheckPrint> printCheckArrayList;

    private static final int
            RequestPermissionCode = 1;

    /**
     * Values are set per tap. dirpath is the output folder, mainPath is the full PDF path, and
     * name is the merchant name used to build the file name.
     */
    private String dirpath, mainPath, name;

    public SavedChecksAdapter (Main activity, List<Checks> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.check_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ViewHolder viewHolder = (ViewHolder)holder;
        viewHolder.phone_number.setText(list.get(position).getMerchantName());
        viewHolder.amount_txt.setText(activity.dateFormat(list.get(position).getUdate()));

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                name = list.get(position).getMerchantName();

                // From API 23, storage access needs runtime grants. A tap builds the PDF only when
                // both read and write are already granted. Otherwise the tap requests the first
                // missing permission and does nothing more, so the user has to tap again after
                // granting.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                            && checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                        createPdf(position);
                    } else if (!checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
                    } else if (!checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                } else {
                    createPdf(position);
                }
            }
        });

        viewHolder.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.switchContentAddBackStackwithoutAnimation(
                        DeleteCardFragment.newInstance(
                                list.get(position).getUtrnno(), "save"));
            }
        });
    }

    /**
     * Loads the check's extra rows, prepares the font, and writes the logo, a centred title and
     * the detail table to the PDF. It then opens the file, but only if no step threw.
     */
    private void createPdf (int position) {

        SavedDbHelper dbHelper = new SavedDbHelper(activity);

        // Starts with an empty list, so if getCheckList throws, createTable still gets a non-null
        // list and simply adds no extra rows.
        printCheckArrayList = new ArrayList<>();
        try {
            printCheckArrayList = dbHelper.getCheckList(list.get(position).getUtrnno());
        } catch (SQLException e) {
            e.printStackTrace();
        }

        Document doc = new Document();

        try {

            // Only the second result is kept in bf, an embedded font with Identity-H encoding, so
            // the Cyrillic title and any non-Latin values can render.
            bf  = BaseFont.createFont(FONT, "Cp1250", true);
            bf  = BaseFont.createFont(FONT, BaseFont.IDENTITY_H, true);
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        font = new Font(bf, 18, Font.BOLD);

        try {

            dirpath = Environment.getExternalStorageDirectory() + "/AsakaMobile/Cheques";

            File directory = new File(dirpath);
            if (!directory.exists()){
                directory.mkdirs();
            }

            // Each character that cannot appear in a file name (backslash, slash, colon, asterisk,
            // question mark, quote, angle brackets, pipe, control characters) becomes an
            // underscore. For example, merchant "A/B:C" gives ".../Cheques/A_B_C.pdf". Checks with
            // the same merchant name map to the same file, and each new export overwrites it.
            mainPath = dirpath + "/"
                    + String.valueOf(name).replaceAll("[\\\\/:*?\"<>|\\x00-\\x1f]", "_") + ".pdf";

            // Write to SDcard

            PdfWriter.getInstance(doc, new FileOutputStream(mainPath));

            doc.open();
            // The logo asset is decoded to a Bitmap and re-encoded as PNG at quality 100, giving
            // iText an image byte array. The finally block closes the asset stream even if
            // decoding throws.
            InputStream logoStream = activity.getAssets().open("logo_asaka.png");
            Bitmap bmp;
            try {
                bmp = BitmapFactory.decodeStream(logoStream);
            } finally {
                logoStream.close();
            }
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
            Image image = Image.getInstance(stream.toByteArray());
            image.setAlignment(Element.ALIGN_CENTER);
            doc.add(image);

            Paragraph preface = new Paragraph();
            addEmptyLine(preface, 1);
            Paragraph title = new Paragraph("КВИТАНЦИЯ", font);
            title.setAlignment(Element.ALIGN_CENTER);
            preface.add(title);
            addEmptyLine(preface, 1);
            doc.add(preface);

            Paragraph preface2 = new Paragraph("");
            addEmptyLine(preface2, 1);

            PdfPTable table = createTable(position);
            doc.add(table);

            doc.close();

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Can't create pdf file",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        viewPdf();
    }

    /**
     * Appends number single-space paragraphs to make blank lines; a number of zero or less adds
     * nothing.
     */
    private static void addEmptyLine(Paragraph paragraph, int number) {
        for (int i = 0; i < number; i++) {
            paragraph.add(new Paragraph(" "));
        }
    }

    private void viewPdf(){
        File f = new File(mainPath);

        // The authority is the app's package name plus a fixed suffix. FileProvider.getUriForFile
        // throws IllegalArgumentException unless a provider with that authority is declared and
        // covers the file's folder.
        Uri photoUri = FileProvider.getUriForFile(activity,
                activity.getPackageName() +
                        ".my.package.name.provider", f);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(photoUri, "application/pdf");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The read grant lets the external viewer open the content URI without any storage
        // permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "Can't read pdf file",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a two-column table with a bold label and a plain value in each row. The merchant,
     * terminal, card and amount rows appear only when their value is non-empty. The transaction
     * number row and both time rows are always added, and the rows from printCheckArrayList follow
     * last.
     */
    private PdfPTable createTable(int position) throws DocumentException, IOException {
        // a table with two columns
        PdfPTable table = new PdfPTable(2);

        font = new Font(bf, 14, Font.BOLD);
        plainFont = new Font(bf, 14, Font.NORMAL);

        // Marks the first row as a header row, which iText repeats at the top of each new page the
        // table spans.
        table.setHeaderRows(1);

        PdfPCell cell = table.getDefaultCell();
        cell.setPadding(5);
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);

        if (!list.get(position).getMerchant().isEmpty()) {
            PdfPCell cell1 = new
                    PdfPCell(
                    new Phrase(activity.getString(R.string.punkt_obslujivaniya_title), font));
            PdfPCell cell2 = new PdfPCell(
                    new Phrase(list.get(position).getMerchant(), plainFont));
            // Label cells lose their border and get 5pt padding; value cells keep the default
            // PdfPCell border.
            cell1.setBorder(0);
            cell1.setPadding(5);
            table.addCell(cell1);
            table.addCell(cell2);
        }

        if (!list.get(position).getTerminal().isEmpty()) {
            PdfPCell cell1 = new
                    PdfPCell(
                    new Phrase(activity.getString(R.string.terminal_title), font));
            PdfPCell cell2 = new PdfPCell(
                    new Phrase(list.get(position).getTerminal(), plainFont));
            cell1.setBorder(0);
            cell1.setPadding(5);
            table.addCell(cell1);
            table.addCell(cell2);
        }

        PdfPCell cell3 = new
                PdfPCell(
                new Phrase(activity.getString(R.string.transaction_number_title), font));
        PdfPCell cell4 = new PdfPCell(
                new Phrase(list.get(position).getUtrnno(), plainFont));
        cell3.setBorder(0);
        cell3.setPadding(5);
        table.addCell(cell3);
        table.addCell(cell4);

        PdfPCell cell5 = new
                PdfPCell(
                new Phrase(activity.getString(R.string.created_time_title), font));
        PdfPCell cell6 = new PdfPCell(
                new Phrase(list.get(position).getUtime(), plainFont));
        cell5.setBorder(0);
        cell5.setPadding(5);
        table.addCell(cell5);
        table.addCell(cell6);

        PdfPCell cell7 = new
                PdfPCell(
                new Phrase(activity.getString(R.string.payment_time_title), font));
        PdfPCell cell8 = new PdfPCell(
                new Phrase(list.get(position).getUtime(), plainFont));
        cell7.setBorder(0);
        cell7.setPadding(5);
        table.addCell(cell7);
        table.addCell(cell8);

        if (!list.get(position).getHpan().isEmpty()) {
            cell7 = new
                    PdfPCell(
                    new Phrase(activity.getString(R.string.card_title), font));
            cell8 = new PdfPCell(
                    new Phrase(list.get(position).getHpan(), plainFont));
            cell7.setBorder(0);
            cell7.setPadding(5);
            table.addCell(cell7);
            table.addCell(cell8);

        }

        if (!list.get(position).getReqamt().isEmpty()) {
            cell7 = new
                    PdfPCell(
                    new Phrase(activity.getString(R.string.amount_title), font));
            // Only the exact string "false" counts as a debit. For example, reqamt "15000" with
            // credit "false" prints "-15000", and any other credit value, such as "true", prints
            // "+15000".
            if (list.get(position).getCredit().equals("false")) {
                cell8 = new PdfPCell(
                        new Phrase("-" + list.get(position).getReqamt(), plainFont));
            } else {
                cell8 = new PdfPCell(
                        new Phrase("+" + list.get(position).getReqamt(), plainFont));
            }
            cell7.setBorder(0);
            cell7.setPadding(5);
            table.addCell(cell7);
            table.addCell(cell8);
        }

        if (printCheckArrayList.size() != 0) {
            for (CheckPrint checkPrint : printCheckArrayList) {
                PdfPCell cell10 = new
                        PdfPCell(
                        new Phrase(checkPrint.getName(), font));
                PdfPCell cell11;
                // Extra rows whose code is exactly "AMOUNT" get a minus prefix; all other values
                // are printed unchanged.
                if (checkPrint.getCode().equals("AMOUNT")) {
                    cell11 = new PdfPCell(
                            new Phrase("-" + checkPrint.getValue(), plainFont));
                }
                else {
                    cell11 = new PdfPCell(
                            new Phrase(checkPrint.getValue(), plainFont));
                }

                cell10.setBorder(0);
                cell10.setPadding(5);
                table.addCell(cell10);
                table.addCell(cell11);
            }
        }

        table.setPaddingTop(20);

        return table;
    }

    private boolean checkPermission(String permissionName) {
        // Checked against the application context; the result is true only for PERMISSION_GRANTED.
        int permissionCheck = ContextCompat.checkSelfPermission(
                activity.getApplicationContext(), permissionName);
        return (permissionCheck == PackageManager.PERMISSION_GRANTED);
    }

    private void requestPermission(String permissionName) {
        // Requests one permission at a time under request code 1; Android delivers the answer to
        // the activity's onRequestPermissionsResult.
        ActivityCompat.requestPermissions(
                activity, new String[] {permissionName},
                RequestPermissionCode);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Uses the position as the id, so an id belongs to a row slot and not to a particular check.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns a distinct view type for each position, so RecyclerView's pool never reuses a row's
     * holder at a different position; each position gets its own holder.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Holds one row's views. phone_number shows the merchant name, amount_txt shows the formatted
     * date, and more is the arrow that opens DeleteCardFragment.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView icon, more;
        private TextView phone_number, amount_txt;
        private ProgressBar progressBar;

        public ViewHolder(View v) {
            super(v);

            icon = (ImageView)v.findViewById(R.id.group_icon);
            phone_number = (TextView)v.findViewById(R.id.phone_number);
            amount_txt = (TextView)v.findViewById(R.id.amount_txt);
            progressBar = (ProgressBar)v.findViewById(R.id.progress);
            more = (ImageView)v.findViewById(R.id.arrow);

        }
    }
}
