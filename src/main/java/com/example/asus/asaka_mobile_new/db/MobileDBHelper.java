/*
 * Keeps a local SQLite copy of payment catalog data, plus a log of services the user has used. The
 * catalog covers service groups, services, their input parameters, reference lists, localized URLs
 * and a data version. The constructor runs createTables, which creates the tables and stores the
 * writable handle in the database field; every read method queries that field, while insert
 * methods fetch a writable handle per call. Insert methods write one row per bean and swallow each
 * row's failure. Read methods pick a name, hint or URL column by the language LocaleHelper reports
 * for the stored Activity, then build beans from the rows. The clear and drop methods remove whole
 * tables, so createTables has to run again before those tables can take rows.
 */
package com.example.asus.asaka_mobile_new.db;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.example.asus.asaka_mobile_new.AppPreferences;
import com.example.asus.asaka_mobile_new.db.beans.UsedPayItem;
import com.example.asus.asaka_mobile_new.pages.payment.beans.Group;
import com.example.asus.asaka_mobile_new.pages.payment.beans.MaxMinData;
import com.example.asus.asaka_mobile_new.pages.payment.beans.MobileUrl;
import com.example.asus.asaka_mobile_new.pages.payment.beans.PaymentGroup;
import com.example.asus.asaka_mobile_new.pages.payment.beans.PaymentParams;
import com.example.asus.asaka_mobile_new.pages.payment.beans.PaymentService;
import com.example.asus.asaka_mobile_new.pages.payment.beans.RefParam;
import com.example.asus.asaka_mobile_new.pages.payment.beans.Service;
import com.example.asus.asaka_mobile_new.utils.LocaleHelper;
import com.example.asus.asaka_mobile_new.utils.Logger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class MobileDBHelper extends SQLiteOpenHelper {

    /**
     * Activity handed to LocaleHelper.getSelectedLang by the read methods to decide which language
     * column to read.
     */
    private final Activity mContext;
    /**
     * Handle that every read method queries; it is set by createTables, and so by the constructor,
     * and by dropTables, and it is closed in close.
     */
    private SQLiteDatabase database;

    private static String DB_NAME = "mobile_db.db";
    /**
     * Passed to SQLiteOpenHelper as the schema version; onCreate and onUpgrade are empty, so
     * tables change only through createTables and the drop and clear methods.
     */
    public static int DB_VERSION = -1;


    /**
     * Creating the helper opens the database at once: createTables calls getWritableDatabase, so
     * the tables exist and the database field is set before any other method runs.
     */
    public MobileDBHelper(Activity context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.mContext = context;
        createTables();
    }

    // turns each value into its text form so it can be bound as a query argument
    private static String[] toArgs(Object... values) {
        String[] args = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            // String.valueOf turns a null value into the text "null" and an int such as contract
            // id 42 into "42", so every column is bound as text, never as SQL NULL.
            args[i] = String.valueOf(values[i]);
        }
        return args;
    }

    /**
     * Every statement uses CREATE TABLE IF NOT EXISTS, so calling this again only recreates tables
     * that a drop or clear method removed and leaves existing rows alone. None of the tables has a
     * primary key or unique column, so duplicate rows are possible in all of them.
     */
    public void createTables() {

        // Refreshes the stored handle that all read methods use.
        this.database = this.getWritableDatabase();
        // version
        database.execSQL("CREATE TABLE IF NOT EXISTS version_code(`version` TEXT)");
        //Used services
        database.execSQL("CREATE TABLE IF NOT EXISTS UsedServices(" +
                "contract_id  TEXT," +
                "icon_name   TEXT, " +
                "name  TEXT, " +
                "payment_detail_code  TEXT, " +
                "payment_type   TEXT, " +
                "iconStatus  TEXT" +
                ")");


        // references list
        database.execSQL("CREATE TABLE IF NOT EXISTS references_list(" +
                "ref_code TEXT, " +
                "code TEXT," +
                "name_ru TEXT," +
                "name_en TEXT," +
                "name_uzc TEXT," +
                "name_uzl TEXT, " +
                "ord TEXT" +
                ")");

        // payment details
        database.execSQL("CREATE TABLE IF NOT EXISTS payment_details(" +
                "payment_detail_code TEXT, " +
                "name_ru TEXT," +
                "hint_uzc TEXT," +
                "is_visible TEXT," +
                "param_type TEXT," +
                "name_uzl TEXT, " +
                "ord TEXT," +
                "param_length TEXT," +
                "is_need_send TEXT," +
                "hint_uzl TEXT," +
                "name_en TEXT, " +
                "hint_ru TEXT," +
                "is_read_only TEXT," +
                "hint_en TEXT," +
                "code TEXT, " +
                "mondatory TEXT," +
                "name_uzc TEXT," +
                "group_ord  TEXT," +
                "def_value  TEXT," +
                "icon_name  TEXT," +
                "level_position  TEXT," +
                "ref_code  TEXT" +
                ")");

        // groups list
        database.execSQL("CREATE TABLE IF NOT EXISTS service_groups(" +
                "icon_name  TEXT," +
                "name_ru  TEXT," +
                "name_uzl  TEXT," +
                "service_group_code  TEXT," +
                "name_en  TEXT," +
                "name_uzc  TEXT," +
                "ord  INTEGER" +
                ")");

        // services list
        database.execSQL("CREATE TABLE IF NOT EXISTS service_types(" +
                "icon_name  TEXT," +
                "name_ru  TEXT," +
                "name_uzl  TEXT," +
                "service_group_code  TEXT," +
                "name_en  TEXT," +
                "contract_id  TEXT," +
                "payment_detail_code  TEXT," +
                "payment_type  TEXT," +
                "name_uzc  TEXT," +
                "ord  INTEGER," +
                "min_amount  TEXT," +
                "max_amount  TEXT," +
                "info TEXT" +
                ")");

        //mobile urls
        database.execSQL("CREATE TABLE IF NOT EXISTS mobile_urls(" +
                "url_en  TEXT," +
                "url_uzl  TEXT," +
                "url_uzc  TEXT," +
                "url_ru  TEXT," +
                "code  TEXT," +
                "discription  TEXT" +
                ")");
    }

    /**
     * Drops six catalog tables but leaves UsedServices, so the usage history survives a full
     * reload. The dropped tables stay missing until createTables runs; until then their inserts
     * fail into their catch blocks, getVersionId yields 0, getAmounts returns its fallback and the
     * other reads throw.
     */
    public void dropTables() {
        // Stores a fresh writable handle before dropping, the same handle the read methods will
        // use afterwards.
        this.database = this.getWritableDatabase();

        this.database.execSQL("DROP TABLE IF EXISTS references_list");
        this.database.execSQL("DROP TABLE IF EXISTS payment_details");
        this.database.execSQL("DROP TABLE IF EXISTS service_groups");
        this.database.execSQL("DROP TABLE IF EXISTS service_types");
        this.database.execSQL("DROP TABLE IF EXISTS version_code");
        this.database.execSQL("DROP TABLE IF EXISTS mobile_urls");
    }

    /**
     * Writes one mobile_urls row per item, each in its own statement and try block, so a failing
     * item is logged and skipped while the rest are still inserted. With no transaction, each row
     * commits on its own, and loading the same list twice leaves two rows per code.
     */
    public void insertMobileUrl(List<MobileUrl> listMobUrls) {
        for (int i = 0; i < listMobUrls.size(); i++) {
            try {
                String query = "INSERT INTO mobile_urls(url_en, url_uzl, url_uzc,url_ru,code,discription)";
                query += "VALUES(?,?,?,?,?,?);";
                this.getWritableDatabase().execSQL(query, toArgs(
                        listMobUrls.get(i).getUrl_en(),
                        listMobUrls.get(i).getUrl_uzl(),
                        listMobUrls.get(i).getUrl_uzc(),
                        listMobUrls.get(i).getUrl_ru(),
                        listMobUrls.get(i).getCode(),
                        listMobUrls.get(i).getDescription()));
                Logger.writeLog("data inserted into mobile_urls table---------------------------------------");
            } catch (Exception e) {
                Logger.writeLog("data NOT inserted into mobile_urls table-----------------------------------" + e);
            }
        }
    }


    /**
     * Looks up the URL for a code in the column picked by the selected language, using url_en for
     * any language id not tested earlier. Only the first matching row is read, and an unknown code
     * returns an empty string.
     */
    public String getMobileUrl(String codeNewText) {
        String query = "SELECT * FROM mobile_urls where code=?";
        Cursor cursor = database.rawQuery(query, toArgs(codeNewText));

        String url_text = "";
        int langId = LocaleHelper.getSelectedLang(mContext);
        int columnIndex = 0;

        if (null != cursor && cursor.getCount() > 0 && cursor.moveToFirst()) {
            columnIndex = (langId == AppPreferences.LANG_RU) ? cursor.getColumnIndex("url_ru") : (langId == AppPreferences.LANG_UC) ? cursor.getColumnIndex("url_uzl") : (langId == AppPreferences.LANG_UL) ? cursor.getColumnIndex("url_uzl") : cursor.getColumnIndex("url_en");
            url_text = cursor.getString(columnIndex);
        }
        // The cursor is closed whether or not a row was found.
        if (null != cursor) {
            cursor.close();
        }
        return url_text;
    }

    /**
     * Empty: the schema is built by createTables, which the constructor calls every time a helper
     * is made.
     */
    @Override
    public void onCreate(SQLiteDatabase arg0) {

    }

    /**
     * Empty, so a change of DB_VERSION alters no table by itself.
     */
    @Override
    public void onUpgrade(SQLiteDatabase arg0, int arg1, int arg2) {
    }

    /**
     * Closes the stored handle first and then lets SQLiteOpenHelper close its own. Afterwards
     * getDatabase returns the closed handle, and reads fail until createTables or dropTables
     * stores a new one.
     */
    @Override
    public synchronized void close() {
        if (this.database != null)
            this.database.close();
        super.close();

    }

    /**
     * Returns the very handle the read methods use, not a new one, so closing it affects this
     * helper too.
     */
    public SQLiteDatabase getDatabase() {
        return this.database;
    }

    /**
     * Builds the group list in two passes. First it makes one PaymentGroup per distinct group row,
     * then it runs one getServiceList query per group to attach its services and drops groups
     * whose list is empty. For example, groups A and B where only A has rows in service_types
     * yield a list holding just A. With no ORDER BY, groups come in the order SQLite returns them,
     * and an empty table gives an empty list.
     */
    public ArrayList<PaymentGroup> getGroupList() throws SQLException {
        ArrayList<PaymentGroup> result = new ArrayList<>();
        ArrayList<PaymentGroup> finalResult = new ArrayList<>();

        int langId = LocaleHelper.getSelectedLang(mContext);
        // DISTINCT over all seven columns folds rows that were inserted twice with identical
        // values, which the keyless table allows.
        String query = "select distinct name_ru, name_uzc, name_uzl, name_en, service_group_code, icon_name, ord from service_groups";

        Cursor cursor = this.database.rawQuery(query, null);
        int columnIndex = 0;
        int uidIndex, name_Index, iconName_Index, order_Index;

        if (null != cursor && cursor.getCount() > 0 && cursor.moveToFirst()) {
            uidIndex = cursor.getColumnIndex("service_group_code");
            iconName_Index = cursor.getColumnIndex("icon_name");
            order_Index = cursor.getColumnIndex("ord");
            // Russian, Cyrillic Uzbek and Latin Uzbek each read their own name column; any other
            // language id reads name_en.
            columnIndex = (langId == AppPreferences.LANG_RU) ? cursor.getColumnIndex("name_ru") : (langId == AppPreferences.LANG_UC) ? cursor.getColumnIndex("name_uzc") : (langId == AppPreferences.LANG_UL) ? cursor.getColumnIndex("name_uzl") : cursor.getColumnIndex("name_en");
            name_Index = columnIndex;

            do {
                // Each PaymentGroup takes the code, localized name, icon and ord as text; its
                // service list is filled in the next pass.
                result.add(new PaymentGroup(cursor.getString(uidIndex), cursor.getString(name_Index), cursor.getString(iconName_Index), cursor.getString(order_Index)));
            } while (cursor.moveToNext());

            // Runs one nested query per group while the group cursor is still open, all on the
            // shared database field.
            for (int i = 0; i < result.size(); i++) {
                result.get(i).setService_list(getServiceList(result.get(i).getGroup_code()));
            }
            // keep only groups that have services
            for (int i = 0; i < result.size(); i++) {
                if (result.get(i).getService_list().size() > 0) {
                    finalResult.add(result.get(i));
                }
            }
        }
        if (null != cursor) {
            cursor.close();
        }
        return finalResult;
    }

    //deleting service_groups
    public void clearGroupListTable() {
        // Drops the table rather than deleting rows, so insertGroupsList fails silently for each
        // item until createTables recreates it. Any error here is logged under the =====delete tag
        // instead of reaching the caller.
        try {
            this.getWritableDatabase().execSQL("DROP TABLE IF EXISTS 'service_groups'");
        } catch (Exception e) {
            Log.d("=====delete", e.getMessage());
        }
    }

    //deleting service_types
    public void clearServiceListTable() {
        // Unlike clearGroupListTable, errors here are not caught and reach the caller; the table
        // is gone until createTables runs.
        this.getWritableDatabase().execSQL("DROP TABLE IF EXISTS 'service_types'");
    }

    //deleting payment_details
    public void clearpaymentDetailTable() {
        // Drops the table itself, so getPaymentDetails and getPaymentCode throw until createTables
        // recreates it.
        this.getWritableDatabase().execSQL("DROP TABLE IF EXISTS 'payment_details'");
    }

    //deleting references_list
    public void clearRefParamTable() {
        // Reference lists follow the same pattern: the table stays missing until createTables runs
        // again.
        this.getWritableDatabase().execSQL("DROP TABLE IF EXISTS 'references_list'");
    }

    //inserting groups list
    public void insertGroupsList(List<Group> moduleList) {
        // Runs one statement per group, and a failing item is skipped with no log. OR REPLACE has
        // no key or unique column to conflict on, so every call appends rows; getGroupList relies
        // on DISTINCT to fold exact duplicates.
        for (int i = 0; i < moduleList.size(); i++) {
            try {
                String query = "INSERT or replace INTO service_groups (icon_name,name_ru,name_uzl,service_group_code,name_en,name_uzc,ord)";
                query += "VALUES(?,?,?,?,?,?,?);";
                this.getWritableDatabase().execSQL(query, toArgs(
                        moduleList.get(i).getIcon_name(),
                        moduleList.get(i).getName_ru(),
                        moduleList.get(i).getName_uzl(),
                        moduleList.get(i).getService_group_code(),
                        moduleList.get(i).getName_en(),
                        moduleList.get(i).getName_uzc(),
                        moduleList.get(i).getOrder()));
            } catch (Exception e) {
            }
        }
    }


    /**
     * Appends one service_types row per item, again with no key for OR REPLACE to act on. The ord
     * column gets the item's position in the list rather than a value from the bean: the first
     * service stores 0 and the third stores 2. Failures are skipped silently.
     */
    public void insertServiceList(List<Service> serviceList) {
        for (int i = 0; i < serviceList.size(); i++) {
            try {
                String query = "INSERT or replace INTO service_types (icon_name,name_ru,name_uzl,service_group_code,name_en,contract_id,payment_detail_code,payment_type,name_uzc,ord,min_amount,max_amount,info)";
                query += "VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?);";
                this.getWritableDatabase().execSQL(query, toArgs(
                        serviceList.get(i).getIcon_name(),
                        serviceList.get(i).getName_ru(),
                        serviceList.get(i).getName_uzl(),
                        serviceList.get(i).getService_group_code(),
                        serviceList.get(i).getName_en(),
                        serviceList.get(i).getContract_id(),
                        serviceList.get(i).getPayment_detail_code(),
                        serviceList.get(i).getPayment_type(),
                        serviceList.get(i).getName_uzc(),
                        i,
                        serviceList.get(i).getMin_amount(),
                        serviceList.get(i).getMax_amount(),
                        serviceList.get(i).getInfo()));
            } catch (Exception e) {
            }
        }
    }


    /**
     * Reads min_amount and max_amount from the first service row with this contract id. An unknown
     * id returns a MaxMinData whose fields were never set. Any exception returns a fixed pair of
     * 500 and 1000000 instead.
     */
    public MaxMinData getAmounts(int contract_id) throws SQLException {
        try {
            String query = "SELECT min_amount,max_amount FROM service_types WHERE contract_id = ?";
            Logger.writeLog("query===============" + query);
            // The int is bound as text through toArgs, so 42 becomes "42" and matches rows whose
            // contract_id text is "42".
            Cursor cursor = this.database.rawQuery(query, toArgs(contract_id));
            MaxMinData maxMinData = new MaxMinData();
            int min_amount_index, max_amount_index;
            if (null != cursor && cursor.getCount() > 0 && cursor.moveToFirst()) {
                min_amount_index = cursor.getColumnIndex("min_amount");
                max_amount_index = cursor.getColumnIndex("max_amount");
                maxMinData.setMin_amount(cursor.getString(min_amount_index));
                maxMinData.setMax_amount(cursor.getString(max_amount_index));
                Logger.writeLog("service==============" + max_amount_index + " " + min_amount_index);
            }
            if (null != cursor) {
                cursor.close();
            }
            return maxMinData;
        } catch (Exception e) {
            // This fallback pair is returned whenever the query or the reading of it throws, for
            // example after service_types has been dropped.
            MaxMinData maxMinData = new MaxMinData();
            maxMinData.setMax_amount("1000000");
            maxMinData.setMin_amount("500");
            return maxMinData;
        }
    }

    //payment_detail table related methods
    public void insertPaymentDetailsList(List<PaymentParams> paramList) {
        // Appends one payment_details row per parameter; the 22 column names and 22 values must
        // stay in the same order. The is_need_send column is filled from getIs_required, and the
        // localized names and hints are read from fields rather than getters. Failed items are
        // skipped silently, and nothing is deduplicated.
        for (int i = 0; i < paramList.size(); i++) {
            try {

                String query = "INSERT INTO payment_details (payment_detail_code,name_ru,hint_uzc,is_visible,param_type,name_uzl,ord,param_length,is_need_send,hint_uzl,name_en,hint_ru,is_read_only,hint_en,code,mondatory,name_uzc,group_ord,def_value,icon_name,level_position,ref_code)";
                query += "VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);";

                this.getWritableDatabase().execSQL(query, toArgs(
                        paramList.get(i).getPayment_detail_code(),
                        paramList.get(i).name_ru,
                        paramList.get(i).hint_uzc,
                        paramList.get(i).getIs_visible(),
                        paramList.get(i).getParam_type(),
                        paramList.get(i).name_uzl,
                        paramList.get(i).getOrd(),
                        paramList.get(i).getParam_lenght(),
                        paramList.get(i).getIs_required(),
                        paramList.get(i).hint_uzl,
                        paramList.get(i).name_en,
                        paramList.get(i).hint_ru,
                        paramList.get(i).getIs_read_only(),
                        paramList.get(i).hint_en,
                        paramList.get(i).getCode(),
                        paramList.get(i).getMondatory(),
                        paramList.get(i).name_uzc,
                        paramList.get(i).getGroup_ord(),
                        paramList.get(i).getDef_value(),
                        paramList.get(i).getIcon_name(),
                        paramList.get(i).getLevel_position(),
                        paramList.get(i).getRef_code()));
            } catch (Exception e) {
            }
        }
    }
    ////////////////////////////////////////////////////////////////////////////////////////////////
    //servicelist table related methods

    public ArrayList<PaymentService> getServiceList(String gorup_code) throws SQLException {
        // Returns every service of one group as PaymentService beans, in the order SQLite returns
        // the rows. An unknown or empty group code gives an empty list, which getGroupList uses to
        // drop that group.
        String query = "select * from service_types where service_group_code" + " = " + "?" + " ";
        Cursor cursor = this.database.rawQuery(query, toArgs(gorup_code));
        ArrayList<PaymentService> result = new ArrayList<PaymentService>();
        int contract_id_Index = 0, payment_detail_code_Index, icon_name_index, name_index, payment_type_index;

        int langId = LocaleHelper.getSelectedLang(mContext);
        int columnIndex = 0;
        int ord_index;
        PaymentService service;
        // Column indexes are resolved once, on the first row, because every row of the query has
        // the same columns.
        if (null != cursor && cursor.getCount() > 0 && cursor.moveToFirst()) {

            icon_name_index = cursor.getColumnIndex("icon_name");
            contract_id_Index = cursor.getColumnIndex("contract_id");
            payment_detail_code_Index = cursor.getColumnIndex("payment_detail_code");
            payment_type_index = cursor.getColumnIndex("payment_type");
            ord_index = cursor.getColumnIndex("ord");
            columnIndex = (langId == AppPreferences.LANG_RU) ? cursor.getColumnIndex("name_ru") : (langId == AppPreferences.LANG_UC) ? cursor.getColumnIndex("name_uzl") : (langId == AppPreferences.LANG_UL) ? cursor.getColumnIndex("name_en") : cursor.getColumnIndex("name_uzc");
            name_index = columnIndex;

            do {
                // contract_id is stored as TEXT but read with getInt, which SQLite converts for
                // numeric text such as "42" to 42; ord is read back as text.
                result.add(service = new PaymentService(
                        cursor.getString(icon_name_index), cursor.getInt(contract_id_Index), cursor.getString(payment_detail_code_Index), cursor.getString(payment_type_index),
                        cursor.getString(ord_index), cursor.getString(name_index)));
            } while (cursor.moveToNext());
        }
        if (null != cursor) {
            cursor.close();
        }
        return result;
    }

    /**
     * Reads from the usage log, not the catalog, and returns one PaymentService per logged use of
     * this contract id. A service used three times therefore appears three times.
     */
    public List<PaymentService> getServiceListByContract_id(String contract_id) throws SQLException {
        // UsedServices has no ord column, so the query adds one as null. The name comes from the
        // single stored name column, with no language choice.
        String query = "select *, null as ord from UsedServices where contract_id" + " = " + "?" + " ";
        Cursor cursor = this.database.rawQuery(query, toArgs(contract_id));
        List<PaymentService> result = new ArrayList<PaymentService>();
        int contract_id_Index = 0, payment_detail_code_Index, icon_name_index, name_index, payment_type_index;

        int langId = LocaleHelper.getSelectedLang(mContext);
        int columnIndex = 0;
        int ord_index;
        PaymentService service;
        if (null != cursor && cursor.getCount() > 0 && cursor.moveToFirst()) {

            icon_name_index = cursor.getColumnIndex("icon_name");
            contract_id_Index = cursor.getColumnIndex("contract_id");
            payment_detail_code_Index = cursor.getColumnIndex("payment_detail_code");
            payment_type_index = cursor.getColumnIndex("payment_type");
            ord_index = cursor.getColumnIndex("ord");
            columnIndex = cursor.getColumnIndex("name");
            name_index = columnIndex;

            do {
                // Every bean built here gets a null ord, as the query sets it, and its contract id
                // read as an int.
                result.add(service = new PaymentService(
                        cursor.getString(icon_name_index), cursor.getInt(contract_id_Index), cursor.getString(payment_detail_code_Index), cursor.getString(payment_type_index),
                        cursor.getString(ord_index), cursor.getString(name_index)));
            } while (cursor.moveToNext());
        }
        if (null != cursor) {
            cursor.close();
        }
        return result;
    }


    /**
     * Logs one use of a service: every call appends a row, and getUsedServiceList counts these
     * rows per contract id to rank services by use. Errors are swallowed.
     */
    public void insertUsedServiceList(String contract_id, String icon_name, String name, String payment_detail_code, String payment_type, String iconStatus) {
        try {
            String query = "INSERT INTO UsedServices (contract_id ,icon_name, name,payment_detail_code, payment_type, iconStatus)";
            query += "VALUES(?,?,?,?,?,?);";

            this.getWritableDatabase().execSQL(query, toArgs(
                    contract_id,
                    icon_name,
                    name,
                    payment_detail_code,
                    payment_type,
                    iconStatus));
        } catch (Exception e) {
        }
    }


    /**
     * Logs a use with only the contract id, so the other five columns stay NULL.
     * getUsedServiceList may then return a null icon, name and type for a contract id that has
     * only these rows.
     */
    public void insertUsedServiceList(String contract_id) {
        try {
            String query = "INSERT INTO UsedServices (contract_id )";
            query += "VALUES(?);";
            this.getWritableDatabase().execSQL(query, toArgs(contract_id));
        } catch (Exception e) {
            Logger.writeLog("data NOT inserted into UsedServices table ---------------------------------------");
            Logger.writeLog("data NOT inserted into UsedServices table---------------------------------------");
        }
    }


    /**
     * Ranks contract ids by how often they were logged. For example, three rows for contract "12"
     * and one for "7" give "12" first with NUM 3, then "7". The other selected columns are not
     * aggregated, so SQLite takes them from one row of each group. An empty log gives an empty
     * list.
     */
    public List<UsedPayItem> getUsedServiceList() throws SQLException {
        String query = "SELECT contract_id,icon_name, name,payment_detail_code, payment_type, iconStatus, count(*) as NUM FROM UsedServices GROUP BY contract_id order by NUM desc";
        Cursor cursor = this.database.rawQuery(query, null);
        List<UsedPayItem> result = new ArrayList<UsedPayItem>();
        int contract_id_Index = 0, payment_detail_code_Index, icon_name_index, name_index, payment_type_index, iconStatus_columnIndex;

        UsedPayItem usedPayItem;
        if (null != cursor && cursor.getCount() > 0 && cursor.moveToFirst()) {

            contract_id_Index = cursor.getColumnIndex("contract_id");
            icon_name_index = cursor.getColumnIndex("icon_name");
            name_index = cursor.getColumnIndex("name");
            payment_detail_code_Index = cursor.getColumnIndex("payment_detail_code");
            payment_type_index = cursor.getColumnIndex("payment_type");
            iconStatus_columnIndex = cursor.getColumnIndex("iconStatus");

            do {
                result.add(
                        usedPayItem = new UsedPayItem(
                                cursor.getString(contract_id_Index), cursor.getString(icon_name_index), cursor.getString(name_index),
                                cursor.getString(payment_detail_code_Index), cursor.getString(payment_type_index), cursor.getString(iconStatus_columnIndex)));
            } while (cursor.moveToNext());
        }
        if (null != cursor) {
            cursor.close();
        }
        return result;
    }

    /**
     * Returns the catalog service with this contract id, or null when none exists. The loop
     * replaces result on each row, so when several rows share the id, the last row returned wins.
     */
    public PaymentService getServiceByContract_id(String contract_id) throws SQLException {
        String query = "select * from service_types where contract_id" + "= " + "?" + " ";
        Cursor cursor = this.database.rawQuery(query, toArgs(contract_id));
        PaymentService result = null;
        int contract_id_Index = 0, payment_detail_code_Index, icon_name_index, name_index, payment_type_index;

        int langId = LocaleHelper.getSelectedLang(mContext);
        int columnIndex = 0, columnIndex_max_amount = 0, columnIndex_min_amount = 0;
        int ord_index;

        if (null != cursor && cursor.getCount() > 0 && cursor.moveToFirst()) {

            icon_name_index = cursor.getColumnIndex("icon_name");
            contract_id_Index = cursor.getColumnIndex("contract_id");
            payment_detail_code_Index = cursor.getColumnIndex("payment_detail_code");
            payment_type_index = cursor.getColumnIndex("payment_type");
            ord_index = cursor.getColumnIndex("ord");
            columnIndex_max_amount = cursor.getColumnIndex("max_amount");
            columnIndex_min_amount = cursor.getColumnIndex("min_amount");
            columnIndex = (langId == AppPreferences.LANG_RU) ? cursor.getColumnIndex("name_ru") : (langId == AppPreferences.LANG_UC) ? cursor.getColumnIndex("name_uzl") : (langId == AppPreferences.LANG_UL) ? cursor.getColumnIndex("name_en") : cursor.getColumnIndex("name_uzc");
            name_index = columnIndex;

            do {
                result = new PaymentService(
                        cursor.getString(icon_name_index), cursor.getInt(contract_id_Index), cursor.getString(payment_detail_code_Index), cursor.getString(payment_type_index),
                        cursor.getString(ord_index), cursor.getString(name_index));
            } while (cursor.moveToNext());
        }
        if (null != cursor) {
            cursor.close();
        }
        return result;
    }

    //payment_detail table related methods
    public PaymentParams getPaymentCode(String payment_code, String module_code, String step_code, String service_type_id) throws SQLException {
        // Returns the first parameter row of the payment code by ord, or null when the code has no
        // rows. Because ord is stored as TEXT, ordering compares text, so an ord of "10" sorts
        // before "2".
        String query = "select * from payment_details where payment_detail_code = ? order by ord ";
        Cursor cursor = this.database.rawQuery(query, toArgs(payment_code));
        PaymentParams result = null;

        int columnIndex = 0, columnIndex_hint = 0;
        int langId = LocaleHelper.getSelectedLang(mContext);
        int ord_index, visibility_Index, type_Index, name_Index, hint_Index, view_type_Index, module_code_Index, step_code_Index, services_index,
                code_index, type_code_index, validation_index, single_query_index, icon_name_index, level_position_index, ref_code_index;

        if (null != cursor && cursor.getCount() > 0 && cursor.moveToFirst()) {
            // Each index is looked up by column name. The constructor receives the columns in this
            // order: payment_detail_code, is_visible, param_type, ord, param_length, is_need_send,
            // is_read_only, code, mondatory, group_ord, def_value, icon_name, level_position,
            // localized name, localized hint, ref_code.
            module_code_Index = cursor.getColumnIndex("payment_detail_code");
            visibility_Index = cursor.getColumnIndex("is_visible");
            type_Index = cursor.getColumnIndex("param_type");
            ord_index = cursor.getColumnIndex("ord");
            view_type_Index = cursor.getColumnIndex("param_length");
            step_code_Index = cursor.getColumnIndex("is_need_send");
            services_index = cursor.getColumnIndex("is_read_only");
            code_index = cursor.getColumnIndex("code");
            type_code_index = cursor.getColumnIndex("mondatory");
            validation_index = cursor.getColumnIndex("group_ord");
            single_query_index = cursor.getColumnIndex("def_value");
            icon_name_index = cursor.getColumnIndex("icon_name");
            level_position_index = cursor.getColumnIndex("level_position");
            ref_code_index = cursor.getColumnIndex("ref_code");
            columnIndex = (langId == AppPreferences.LANG_RU) ? cursor.getColumnIndex("name_ru") : (langId == AppPreferences.LANG_UC) ? cursor.getColumnIndex("name_uzl") : (langId == AppPreferences.LANG_UL) ? cursor.getColumnIndex("name_en") : cursor.getColumnIndex("name_uzc");
            name_Index = columnIndex;
            // The hint column is chosen by the same language test as the name column, so a
            // parameter's name and hint always come from one language.
            columnIndex_hint = (langId == AppPreferences.LANG_RU) ? cursor.getColumnIndex("hint_ru") : (langId == AppPreferences.LANG_UC) ? cursor.getColumnIndex("hint_uzl") : (langId == AppPreferences.LANG_UL) ? cursor.getColumnIndex("hint_en") : cursor.getColumnIndex("hint_uzc");
            hint_Index = columnIndex_hint;

            result = new PaymentParams(cursor.getString(module_code_Index), cursor.getString(visibility_Index),
                    cursor.getString(type_Index), cursor.getString(ord_index), cursor.getString(view_type_Index),
                    cursor.getString(step_code_Index), cursor.getString(services_index), cursor.getString(code_index),
                    cursor.getString(type_code_index), cursor.getString(validation_index), cursor.getString(single_query_index),
                    cursor.getString(icon_name_index), cursor.getString(level_position_index),
                    cursor.getString(name_Index), cursor.getString(hint_Index), cursor.getString(ref_code_index));
        }
        if (null != cursor) {
            cursor.close();
        }
        return result;
    }


    /**
     * Uses the same column mapping as getPaymentCode but returns every parameter of the payment
     * code, in text order of ord: ords "1", "2" and "10" come back as "1", "10", "2". An unknown
     * code gives an empty list.
     */
    public ArrayList<PaymentParams> getPaymentDetails(String payment_code) throws SQLException {
        String query = "select * from payment_details where payment_detail_code = ? order by ord ";
        Cursor cursor = this.database.rawQuery(query, toArgs(payment_code));
        ArrayList<PaymentParams> paramList = new ArrayList<>();

        int columnIndex = 0, columnIndex_hint = 0;
        int langId = LocaleHelper.getSelectedLang(mContext);
        int ord_index, visibility_Index, type_Index, name_Index, hint_Index, view_type_Index, module_code_Index, step_code_Index, services_index,
                code_index, type_code_index, validation_index, single_query_index, icon_name_index, level_position_index, ref_code_index;

        if (null != cursor && cursor.getCount() > 0 && cursor.moveToFirst()) {
            module_code_Index = cursor.getColumnIndex("payment_detail_code");
            visibility_Index = cursor.getColumnIndex("is_visible");
            type_Index = cursor.getColumnIndex("param_type");
            ord_index = cursor.getColumnIndex("ord");
            view_type_Index = cursor.getColumnIndex("param_length");
            step_code_Index = cursor.getColumnIndex("is_need_send");
            services_index = cursor.getColumnIndex("is_read_only");
            code_index = cursor.getColumnIndex("code");
            type_code_index = cursor.getColumnIndex("mondatory");
            validation_index = cursor.getColumnIndex("group_ord");
            single_query_index = cursor.getColumnIndex("def_value");
            icon_name_index = cursor.getColumnIndex("icon_name");
            level_position_index = cursor.getColumnIndex("level_position");
            ref_code_index = cursor.getColumnIndex("ref_code");
            columnIndex = (langId == AppPreferences.LANG_RU) ? cursor.getColumnIndex("name_ru") : (langId == AppPreferences.LANG_UC) ? cursor.getColumnIndex("name_uzl") : (langId == AppPreferences.LANG_UL) ? cursor.getColumnIndex("name_en") : cursor.getColumnIndex("name_uzc");
            name_Index = columnIndex;

            columnIndex_hint = (langId == AppPreferences.LANG_RU) ? cursor.getColumnIndex("hint_ru") : (langId == AppPreferences.LANG_UC) ? cursor.getColumnIndex("hint_uzl") : (langId == AppPreferences.LANG_UL) ? cursor.getColumnIndex("hint_en") : cursor.getColumnIndex("hint_uzc");
            hint_Index = columnIndex_hint;
            // Indexes are resolved once before the loop, so each row only reads values.
            do {
                paramList.add(new PaymentParams(cursor.getString(module_code_Index), cursor.getString(visibility_Index),
                        cursor.getString(type_Index), cursor.getString(ord_index), cursor.getString(view_type_Index),
                        cursor.getString(step_code_Index), cursor.getString(services_index), cursor.getString(code_index),
                        cursor.getString(type_code_index), cursor.getString(validation_index), cursor.getString(single_query_index),
                        cursor.getString(icon_name_index), cursor.getString(level_position_index),
                        cursor.getString(name_Index), cursor.getString(hint_Index), cursor.getString(ref_code_index)));
            } while (cursor.moveToNext());
        }
        if (null != cursor) {
            cursor.close();
        }
        return paramList;
    }


    //references_list table related methods
    public void insertRefParamList(List<RefParam> paramLevelList) {
        // Appends one row per reference item; failures are skipped silently. Loading the same list
        // twice adds duplicate rows, which getRefParamList would then return twice.
        for (int i = 0; i < paramLevelList.size(); i++) {
            try {
                String query = "INSERT INTO references_list (ref_code, code, name_ru, name_en, name_uzc, name_uzl, ord)";
                query += "VALUES(?,?,?,?,?,?,?);";

                this.getWritableDatabase().execSQL(query, toArgs(
                        paramLevelList.get(i).getRef_code(),
                        paramLevelList.get(i).getCode(),
                        paramLevelList.get(i).getName_ru(),
                        paramLevelList.get(i).getName_en(),
                        paramLevelList.get(i).getName_uzc(),
                        paramLevelList.get(i).getName_uzl(),
                        paramLevelList.get(i).getOrder()));
            } catch (Exception e) {
            }
        }
    }

    /**
     * With a null second id this returns every item of the reference list; otherwise it returns
     * only items whose code starts with that id. For example, with "14", codes "14" and "1401"
     * match but "2140" does not. The prefix goes to LIKE, so % or _ inside it act as wildcards and
     * ASCII letters match regardless of case. Items come in text order of ord.
     */
    public ArrayList<RefParam> getRefParamList(String reference_list_id_short, String reference_list_id_long) throws SQLException {
        String query;
        String[] args;
        if (reference_list_id_long == null) {
            query = "select * from references_list t where t.ref_code = ?  order by t.ord ";
            args = toArgs(reference_list_id_short);
        } else {
            query = "select * from references_list t where t.ref_code = ? and t.code like ?  order by t.ord ";
            // Appending % turns the bound value into a prefix pattern for LIKE.
            args = toArgs(reference_list_id_short, reference_list_id_long + "%");
        }
        Cursor cursor = this.database.rawQuery(query, args);
        ArrayList<RefParam> result = new ArrayList<RefParam>();
        int UID_Index, code_Index, ref_ord_index, name_Index;

        int langId = LocaleHelper.getSelectedLang(mContext);
        int columnIndex = 0;

        if (null != cursor && cursor.getCount() > 0 && cursor.moveToFirst()) {
            UID_Index = cursor.getColumnIndex("ref_code");
            code_Index = cursor.getColumnIndex("code");
            ref_ord_index = cursor.getColumnIndex("ord");
            columnIndex = (langId == AppPreferences.LANG_RU) ? cursor.getColumnIndex("name_ru") : (langId == AppPreferences.LANG_UC) ? cursor.getColumnIndex("name_uzl") : (langId == AppPreferences.LANG_UL) ? cursor.getColumnIndex("name_en") : cursor.getColumnIndex("name_uzc");
            name_Index = columnIndex;

            do {
                result.add(new RefParam(cursor.getString(UID_Index), cursor.getString(code_Index), cursor.getString(ref_ord_index), cursor.getString(name_Index)));
            } while (cursor.moveToNext());
        }
        if (null != cursor) {
            cursor.close();
        }
        return result;
    }


    /**
     * Returns 0 when the table is empty or missing: an empty table leaves version at 0 and a
     * missing one throws into the catch. With several rows, the first row is read.
     */
    public Integer getVersionId() {
        int version = 0;
        try {
            Cursor cursor;
            cursor = this.database.rawQuery(
                    "SELECT version FROM version_code", null);
            if (cursor.moveToFirst()) {
                // The version is stored as TEXT and converted by getInt, so a stored "12" returns
                // 12.
                version = cursor.getInt(0);
            }
            cursor.close();
        } catch (Exception e) {
            version = 0;
        }
        return version;
    }

    /**
     * Each call appends a row, while getVersionId reads only the first row the query returns.
     * Keeping one current version therefore needs clearVersionID and then createTables before this
     * insert.
     */
    public void insertVersionID(String lastVersionId) {
        try {
            String query = "INSERT INTO version_code (version)";
            query += "VALUES(?);";
            this.getWritableDatabase().execSQL(query, toArgs(lastVersionId));
        } catch (Exception e) {
        }
    }

    /**
     * Drops the version table: afterwards getVersionId returns 0, and insertVersionID fails
     * silently until createTables recreates the table.
     */
    public void clearVersionID() {
        this.getWritableDatabase().execSQL("DROP TABLE IF EXISTS 'version_code'");
        Logger.writeLog("data deleted from version table---------------------------------------");
    }

}
