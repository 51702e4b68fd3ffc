/*
 * Creates and migrates the SQLite file "memberage.db" at schema version 3. The file holds one
 * memberlist table with name, day, month, year, category, mobile number and image columns. Each
 * upgrade copies the rows into a temporary templist, drops memberlist, recreates it through
 * onCreate and copies the rows back, so rows receive new IDs. Rows from version 1 gain a
 * "Birthday" category, an empty mobile number and no image. For rows from version 2, any stored
 * image identical pixel for pixel to the bundled person drawable becomes null. The context is kept
 * so the upgrade can decode that drawable.
 */
package com.evtavia.nameonaniversaryphoto.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.evtavia.nameonaniversaryphoto.R;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * This class creates and upgrades data base
 *
 */
class MemberDatabaseHelper extends SQLiteOpenHelper {

	private Context context;

    MemberDatabaseHelper(Context context) {
		// SQLiteOpenHelper compares this version with the stored one to decide whether onUpgrade
		// runs. Only old versions 1 and 2 have a branch there, so raising this number needs a new
		// branch.
		super(context, "memberage.db", null, 3);
		this.context = context;

    }

    /**
     * Compares raw pixel bytes. Each buffer is height times row bytes, so a 100×100 ARGB_8888
     * bitmap fills 100 × 400 = 40000 bytes, and bitmaps of different size or pixel format compare
     * unequal.
     */
    private boolean isSameBitmap(Bitmap bitmap1, Bitmap bitmap2){
        ByteBuffer buffer1 = ByteBuffer.allocate(bitmap1.getHeight() * bitmap1.getRowBytes());
        bitmap1.copyPixelsToBuffer(buffer1);

        ByteBuffer buffer2 = ByteBuffer.allocate(bitmap2.getHeight() * bitmap2.getRowBytes());
        bitmap2.copyPixelsToBuffer(buffer2);

        return Arrays.equals(buffer1.array(), buffer2.array());
    }


	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			db.execSQL("CREATE TABLE memberlist (ID INTEGER PRIMARY KEY AUTOINCREMENT, NAME TEXT, DD INTEGER, MM INTEGER, YYYY INTEGER, CATEGORY TEXT, MOBILENO TEXT, PIMAGE BLOG)");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any old version other than 1 or 2 leaves the table as it is.
        if(oldVersion == 1) {
            // Drops any existing templist so the following CREATE TABLE cannot fail on it.
            db.execSQL("DROP TABLE IF EXISTS templist");
            db.execSQL("CREATE TABLE templist (ID INTEGER PRIMARY KEY AUTOINCREMENT, NAME TEXT, DD INTEGER, MM INTEGER, YYYY INTEGER, CATEGORY TEXT, MOBILENO TEXT, PIMAGE BLOG)");

            // Version 1 rows have only ID, NAME, DD, MM and YYYY, so only these are read. Indexes
            // 1 to 4 follow this projection order.
            Cursor cursor = db.query("memberlist", new String[] {"ID",
                    "NAME", "DD", "MM", "YYYY"}, null, null,
                    null, null, null);

            while(cursor.moveToNext()){
                ContentValues oldValues = new ContentValues();
                String name = cursor.getString(1);
                int day = cursor.getInt(2);
                int month = cursor.getInt(3);
                int year = cursor.getInt(4);

                oldValues.put("NAME", name);
                oldValues.put("DD",day);
                oldValues.put("MM", month);
                oldValues.put("YYYY", year);
                // Fills the new columns with defaults: category "Birthday", an empty mobile number
                // and a null image, which the adapter shows as the default person picture.
                oldValues.put("CATEGORY", "Birthday");
                oldValues.put("MOBILENO", "");
                oldValues.put("PIMAGE", (byte[]) null);
                db.insert("templist", "ID", oldValues);
            }
            cursor.close();
            db.execSQL("DROP TABLE IF EXISTS memberlist");
            // onCreate recreates memberlist with the current schema before the rows are copied
            // back.
            onCreate(db);

            // The copy-back reads by index in this projection order and omits ID, so rows get
            // fresh IDs in cursor order.
            Cursor tempCursor = db.query("templist", new String[] {"ID",
                    "NAME", "DD", "MM", "YYYY", "CATEGORY",
                    "MOBILENO", "PIMAGE"}, null, null,
                    null, null, null);

            while(tempCursor.moveToNext()){

                String name = tempCursor.getString(1);
                int day = tempCursor.getInt(2);
                int month = tempCursor.getInt(3);
                int year = tempCursor.getInt(4);
                String category = tempCursor.getString(5);
                String memberMoNo = tempCursor.getString(6);
                byte[] imgByte = tempCursor.getBlob(7);
                ContentValues newValues = new ContentValues();
                newValues.put("NAME", name);
                newValues.put("DD",day);
                newValues.put("MM", month);
                newValues.put("YYYY", year);
                newValues.put("CATEGORY", category);
                newValues.put("MOBILENO", memberMoNo);
                newValues.put("PIMAGE", imgByte);

                db.insert("memberlist", "ID", newValues);
            }
            tempCursor.close();
            // Removes the temporary table once every row is back in memberlist.
            db.execSQL("DROP TABLE IF EXISTS templist");
        } else if(oldVersion == 2){
            db.execSQL("DROP TABLE IF EXISTS templist");
            db.execSQL("CREATE TABLE templist (ID INTEGER PRIMARY KEY AUTOINCREMENT, NAME TEXT, DD INTEGER, MM INTEGER, YYYY INTEGER, CATEGORY TEXT, MOBILENO TEXT, PIMAGE BLOG)");
            // The bundled person drawable is decoded once and compared with every stored image.
            Resources res = context.getResources();

            Bitmap icon = BitmapFactory.decodeResource(res, R.drawable.person);


            Cursor cursor = db.query("memberlist", new String[] {"ID",
                    "NAME", "DD", "MM", "YYYY", "CATEGORY",
                    "MOBILENO", "PIMAGE"}, null, null,
                    null, null, null);

            while (cursor.moveToNext()) {
                ContentValues oldValues = new ContentValues();
                // Index 7 is PIMAGE in this projection; null means the member has no picture.
                byte[] pictByte = cursor.getBlob(7);

                // images equal to the default person icon are stored as null
                if(pictByte != null) {

                    Bitmap loadImage = BitmapFactory.decodeByteArray(pictByte, 0, pictByte.length);
                    // The match must be exact. An image that only resembles the icon, or decodes
                    // at another size, is kept as it is.
                    if (isSameBitmap(loadImage, icon)) {
                        pictByte = null;
                    }
                }
                String name = cursor.getString(1);
                int day = cursor.getInt(2);
                int month = cursor.getInt(3);
                int year = cursor.getInt(4);
                String category = cursor.getString(5);
                String memberMoNo = cursor.getString(6);

                oldValues.put("NAME", name);
                oldValues.put("DD", day);
                oldValues.put("MM", month);
                oldValues.put("YYYY", year);
                oldValues.put("CATEGORY", category);
                oldValues.put("MOBILENO", memberMoNo);

                // Any image that did not match is copied unchanged.
                oldValues.put("PIMAGE", pictByte);
                db.insert("templist", "ID", oldValues);
            }
            cursor.close();
            db.execSQL("DROP TABLE IF EXISTS memberlist");
            onCreate(db);

            // Same copy-back as the version 1 path: rows get new IDs in cursor order.
            Cursor tempCursor = db.query("templist", new String[] {"ID",
                    "NAME", "DD", "MM", "YYYY", "CATEGORY",
                    "MOBILENO", "PIMAGE"}, null, null,
                    null, null, null);

            while(tempCursor.moveToNext()){

                String name = tempCursor.getString(1);
                int day = tempCursor.getInt(2);
                int month = tempCursor.getInt(3);
                int year = tempCursor.getInt(4);
                String category = tempCursor.getString(5);
                String memberMoNo = tempCursor.getString(6);
                byte[] imgByte = tempCursor.getBlob(7);
                ContentValues newValues = new ContentValues();
                newValues.put("NAME", name);
                newValues.put("DD",day);
                newValues.put("MM", month);
                newValues.put("YYYY", year);
                newValues.put("CATEGORY", category);
                newValues.put("MOBILENO", memberMoNo);
                newValues.put("PIMAGE", imgByte);

                db.insert("memberlist", "ID", newValues);
            }
            tempCursor.close();
            db.execSQL("DROP TABLE IF EXISTS templist");
        }
	}
}
