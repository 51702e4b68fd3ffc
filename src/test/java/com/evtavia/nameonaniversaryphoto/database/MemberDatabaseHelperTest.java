/*
 * Checks that MemberDatabaseHelper upgrades memberage.db files written at schema version 1 and
 * version 2 to version 3 without losing rows. Each test writes the old file directly with
 * SQLiteDatabase at the app's database path, sets its version and closes it. openRows then opens
 * the file through the helper, which runs the upgrade, and reads every row back through MemberDao
 * as one line of text. Comparing those lines shows what the upgrade filled in or dropped.
 */
package com.evtavia.nameonaniversaryphoto.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.evtavia.nameonaniversaryphoto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MemberDatabaseHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Writes memberage.db as an older app version left it. */
    private SQLiteDatabase oldFile(String table) {
        File file = context.getDatabasePath("memberage.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        // table is appended inside the column list, so it must be empty or start with a comma.
        db.execSQL("CREATE TABLE memberlist (ID INTEGER PRIMARY KEY AUTOINCREMENT, NAME TEXT, DD INTEGER, MM INTEGER, YYYY INTEGER" + table + ")");
        return db;
    }

    /** Opens the file through the app's helper and lists its rows as the app reads them. */
    private String openRows() {
        SQLiteDatabase db = new MemberDatabaseHelper(context).getWritableDatabase();
        // Opening the database for writing runs the upgrade, after which the version must be 3.
        assertEquals(3, db.getVersion());
        db.close();
        MemberDao dao = new MemberDao(context).open();
        Cursor cursor = dao.queryAll();
        StringBuilder rows = new StringBuilder();
        while (cursor.moveToNext()) {
            // Each row prints as "name day/month/year category [number] photo", reading columns 1
            // to 7 by index. Arrays.toString writes null for a missing photo.
            rows.append(cursor.getString(1)).append(' ').append(cursor.getInt(2)).append('/').append(cursor.getInt(3))
                    .append('/').append(cursor.getInt(4)).append(' ').append(cursor.getString(5)).append(" [")
                    .append(cursor.getString(6)).append("] ").append(Arrays.toString(cursor.getBlob(7))).append('\n');
        }
        cursor.close();
        dao.close();
        return rows.toString();
    }

    private static byte[] png(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void version1FileGetsBirthdayCategoryEmptyNumberAndNoPhoto() {
        // A version 1 file has only the name and date columns.
        SQLiteDatabase db = oldFile("");
        db.execSQL("INSERT INTO memberlist (NAME, DD, MM, YYYY) VALUES (?, ?, ?, ?)", new Object[]{"Ann", 5, 3, 1990});
        // A 29 February date is carried over as it is.
        db.execSQL("INSERT INTO memberlist (NAME, DD, MM, YYYY) VALUES (?, ?, ?, ?)", new Object[]{"Bob", 29, 2, 1992});
        db.setVersion(1);
        db.close();

        // The upgrade gives every row Birthday as its category, an empty number and no photo.
        assertEquals("Ann 5/3/1990 Birthday [] null\nBob 29/2/1992 Birthday [] null\n", openRows());
    }

    @Test
    public void version2FileKeepsRowsAndDropsPhotosThatAreThePersonIcon() {
        Bitmap person = BitmapFactory.decodeResource(context.getResources(), R.drawable.person);
        // The blue picture has the icon's exact size, so only the pixel content separates it from
        // the icon.
        Bitmap other = Bitmap.createBitmap(person.getWidth(), person.getHeight(), Bitmap.Config.ARGB_8888);
        other.eraseColor(Color.BLUE);
        byte[] photo = png(other);
        SQLiteDatabase db = oldFile(", CATEGORY TEXT, MOBILENO TEXT, PIMAGE BLOG");
        String insert = "INSERT INTO memberlist (NAME, DD, MM, YYYY, CATEGORY, MOBILENO, PIMAGE) VALUES (?, ?, ?, ?, ?, ?, ?)";
        // Ann's photo is the person icon itself, encoded the same way as the blue picture.
        db.execSQL(insert, new Object[]{"Ann", 5, 3, 1990, "Birthday", "123", png(person)});
        db.execSQL(insert, new Object[]{"Bob", 6, 4, 1991, "Anniversary", "", photo});
        db.execSQL(insert, new Object[]{"Cy", 7, 5, 1992, "Birthday", "9", null});
        db.setVersion(2);
        db.close();

        // Ann's icon photo becomes null while her category and number stay. Bob's blue photo comes
        // back byte for byte, and Cy's missing photo stays null.
        assertEquals("Ann 5/3/1990 Birthday [123] null\nBob 6/4/1991 Anniversary [] " + Arrays.toString(photo)
                + "\nCy 7/5/1992 Birthday [9] null\n", openRows());
    }
}
