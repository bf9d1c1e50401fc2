/*
 * Gives read access to a prebuilt SQLite database of company categories and companies that ships
 * in the app's assets. createDB copies the asset to the app's database path the first time, and
 * openDB then opens that file read-only into myDB. The query methods go through SQLiteOpenHelper's
 * getWritableDatabase instead and turn cursor rows into Category and Company objects, calling
 * getCatName once per company row to fill in its category name. close shuts both myDB and the
 * helper's own connection.
 */
package developer.mokadim.electrics.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import developer.mokadim.electrics.models.Category;
import developer.mokadim.electrics.models.Company;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class DBHandler extends SQLiteOpenHelper {

    private static final String DB_NAME = "Electric8_DB";
    private static final int DB_VERSION = 1;

    private String DB_PATH;

    public SQLiteDatabase myDB;
    private Context context;

    public DBHandler(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        // Resolved from the same name that createDB checks, so the copy, openDB and the helper all
        // use one file.
        DB_PATH = context.getDatabasePath(DB_NAME).getPath();
        this.context = context;
    }

    /**
     * Left empty because the tables come from the copied asset, not from SQL run here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {}

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}

    /**
     * Copies only when no file exists at the database path. getReadableDatabase() runs first so
     * the helper creates the file and its directory, which the copy then overwrites. On
     * IOException the stack trace is printed, the file is deleted and the method returns normally,
     * so a later call copies again.
     */
    public void createDB() {
        if (!context.getDatabasePath(DB_NAME).exists()) {
            this.getReadableDatabase();
            try {
                copyDB();
            } catch (IOException e) {
                e.printStackTrace();
                context.deleteDatabase(DB_NAME);
            }
        }
    }

    private void copyDB() throws IOException {

        // Open your local db as the input stream
        InputStream in = context.getAssets().open(DB_NAME);

        // Open the empty db as the output stream
        OutputStream out = new FileOutputStream(DB_PATH);

        // Transfer bytes from the input file to the output file
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream, which ends the loop; each pass writes only the bytes
        // just read, so a last chunk under 1024 bytes is copied exactly.
        while ((length = in.read(buffer)) > 0)
            out.write(buffer, 0, length);

        //Close the streams
        out.flush();
        out.close();
        in.close();
    }

    /**
     * Needs createDB to have run first so a file exists at DB_PATH; myDB stays null until this is
     * called.
     */
    public void openDB() throws SQLException {
        //Open the database
        myDB = SQLiteDatabase.openDatabase(DB_PATH, null, SQLiteDatabase.OPEN_READONLY);
    }

    @Override
    public synchronized void close() {
        // myDB is null if openDB was never called, so the check avoids a NullPointerException
        // before the helper closes its own connection.
        if(myDB != null)
            myDB.close();
        super.close();
    }

    public List<Category> getAllCategories() {
        List<Category> categoryList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM TBL_CATEGORIES";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // moveToFirst is false on an empty table, so the list comes back empty rather than
        // failing.
        if (cursor.moveToFirst()) {
            do {
                // Column 0 is read as the category id and column 1 as its name, relying on the
                // table's column order since the query selects *.
                Category category = new Category(cursor.getInt(0), cursor.getString(1));
                categoryList.add(category);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return categoryList;
    }

    public List<Company> getCompaniesByCatID(int catID) {
        List<Company> companiesList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM TBL_COMPANIES WHERE Category_id="+catID;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                Company company = new Company();
                // Column 0 holds the category id and column 1 the company id; columns 2 to 12 map
                // in order to the remaining fields, so a change in the table's column order shifts
                // every value.
                company.setCatID(cursor.getInt(0));
                company.setId(cursor.getInt(1));
                // Runs a second query per row; for 20 companies that is 20 extra lookups, even
                // when they share one category.
                company.setCatName(getCatName(cursor.getInt(0)));
                company.setName(cursor.getString(2));
                company.setAddress(cursor.getString(3));
                company.setPhone1(cursor.getString(4));
                company.setPhone2(cursor.getString(5));
                company.setMobile1(cursor.getString(6));
                company.setMobile2(cursor.getString(7));
                company.setMobile3(cursor.getString(8));
                company.setNotes(cursor.getString(9));
                company.setEmail(cursor.getString(10));
                company.setRESP_MANAGER(cursor.getString(11));
                company.setTRADING_RECORD(cursor.getString(12));
                companiesList.add(company);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return companiesList;
    }

    public List<Company> search(String word) {
        List<Company> companiesList = new ArrayList<>();
        String selectQuery = "select * from TBL_COMPANIES where Company_name like ?";

        SQLiteDatabase db = this.getWritableDatabase();
        // The word is bound as a parameter and wrapped in % on both sides, so "elec" becomes
        // "%elec%" and matches any company name containing it.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{"%" + word + "%"});

        if (cursor.moveToFirst()) {
            do {
                Company company = new Company();
                // Same column mapping as getCompaniesByCatID, so both must change together if the
                // table changes.
                company.setCatID(cursor.getInt(0));
                company.setId(cursor.getInt(1));
                company.setCatName(getCatName(cursor.getInt(0)));
                company.setName(cursor.getString(2));
                company.setAddress(cursor.getString(3));
                company.setPhone1(cursor.getString(4));
                company.setPhone2(cursor.getString(5));
                company.setMobile1(cursor.getString(6));
                company.setMobile2(cursor.getString(7));
                company.setMobile3(cursor.getString(8));
                company.setNotes(cursor.getString(9));
                company.setEmail(cursor.getString(10));
                company.setRESP_MANAGER(cursor.getString(11));
                company.setTRADING_RECORD(cursor.getString(12));
                companiesList.add(company);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return companiesList;
    }

    private String getCatName(int catID) {
        String selectQuery = "select Category_name from TBL_CATEGORIES WHERE Category_id="+catID;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // Returned as the empty string when no category has this id.
        String catName = "";

        if (cursor.moveToFirst())
            catName = cursor.getString(0);
        cursor.close();

        return catName;
    }
}
