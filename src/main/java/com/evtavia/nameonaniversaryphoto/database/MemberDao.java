package com.evtavia.nameonaniversaryphoto.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

/**
 * This class does the data base operations
 * like inserting, editing deleting and querying
 * family members details
 *
 */
public class MemberDao {
	/**
	 * Null until open() succeeds. Every query and write method needs open() first.
	 */
	private SQLiteDatabase database;
	private MemberDatabaseHelper helper;

	/**
	 * Constructor
	 * 
	 * @param context the calling activity's context
	 */
	public MemberDao(Context context){
		helper = new MemberDatabaseHelper(context);
	}	
	

	/**
	 * Method that deletes the given member from database
	 * 
	 * @param memberId id of the member that should be deleted
	 * @return number of deleted rows, 0 on failure
	 */
	public long deleteMember(int memberId){
		int count = 0;
		try {
			// Returns 0 when no row has this id or the delete throws SQLException.
			count = database.delete("memberlist", "ID =?" , new String[] {String.valueOf(memberId)});
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return count;
	}

    /**
     * Overwrites every column, PIMAGE included, so a null image clears the stored photo. Returns
     * the number of rows changed, 0 if the id is missing.
     */
    public long updateMember(int memberId, String name, int day, int month, int year, String category, String mobileno, byte[] image){

        int count = 0;
        try {
            ContentValues values = new ContentValues();
            values.put("NAME", name);
            values.put("DD",day);
            values.put("MM", month);
            values.put("YYYY", year);
            values.put("CATEGORY", category);
            values.put("MOBILENO", mobileno);

            values.put("PIMAGE", image);
            count = database.update("memberlist", values,  "ID =?", new String[] {String.valueOf(memberId)});
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return count;
    }

	public long updateImage(int memberId, byte[] imageByte){
		int count = 0;
		try {
			ContentValues values = new ContentValues();
			values.put("PIMAGE", imageByte);
			count = database.update("memberlist", values,  "ID =?", new String[] {String.valueOf(memberId)});

		} catch (SQLException e) {
			e.printStackTrace();
		}
		return count;
	}

	
	/**
	 * inserts a member into database
	 * 
	 * @param name name of the member
	 * @param day day of birth
	 * @param month month of birth
	 * @param year year of birth
	 * 
	 * @return rowId of the inserted row, value -1 indicates a failure
	 */
	public long insertMember(String name,int day, int month, int year, String category, String mobileno, byte[] imageByte){
		
		// insert reports its own failures as -1. The value stays 0 only if something throws before
		// insert returns.
		long rowId = 0;
		try {
			ContentValues values = new ContentValues();
			values.put("NAME", name);
			values.put("DD",day);
			values.put("MM", month);
			values.put("YYYY", year);
			values.put("CATEGORY", category);
			values.put("MOBILENO", mobileno);
			values.put("PIMAGE", imageByte);

			// Passing ID as the null-column hack lets a row with every value null still be
			// inserted.
			rowId = database.insert("memberlist", "ID", values);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return rowId;
	}
	
	/**
	 * This method closes the connection 
	 * to the database
	 */
	public void close(){
		try {
			// Closing the helper also closes the database from open(). Call open() again before
			// further use.
			helper.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Method retrieves all the details of members from
	 * the database
	 * 
	 * @return a cursor object that points to the first
	 * row in the result set of the query
	 */
	public Cursor queryAll(){
		// Columns come back in this order: index 0 is ID and 7 is PIMAGE. The caller owns and must
		// close the cursor.
		return database.query("memberlist", new String[] {"ID",
				"NAME", "DD", "MM", "YYYY", "CATEGORY",
                "MOBILENO", "PIMAGE"}, null, null,
				null, null, null);
	}

	/**
	 * queries the details of the member with given id from 
	 * the data base
	 * 
	 * @param memberId unique id of the member in the database
	 * @return cursor object that points to the first 
	 * row in the result set
	 */
	public Cursor queryById(int memberId){
		return database.query("memberlist", new String[] {"ID",
				"NAME", "DD", "MM", "YYYY", "CATEGORY",
                "MOBILENO", "PIMAGE"}, "ID =?", 
				new String[] {String.valueOf(memberId)}, null, null, null);
	}
	
	/**
	 * Method establishes a connection
	 * to the database. It returns an instance of 
	 * the MemberDao so that multiple method calls
	 * can be performed together provided that 
	 * the connection to the database exists
	 * @return memberDao instance
	 */
	public MemberDao open(){
		try {
			// On failure the error is thrown on to the caller, rather than this instance being
			// returned without a database.
			database = helper.getWritableDatabase();
		} catch (SQLException e) {
			e.printStackTrace();
			throw e;
		}
		return this;
	}
}
