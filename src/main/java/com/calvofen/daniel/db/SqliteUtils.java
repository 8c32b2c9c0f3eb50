/*
 * Keeps one writable connection to the DbHelper database behind a lazily created singleton and
 * offers save, query and delete helpers for cities, airports and conversation messages. City data
 * is kept as JSON text, airports as Java-serialized AirportBean blobs in airports2 (the older
 * airports table still has its own save and query methods), and messages as JSON text built by
 * FjsonUtil. Most methods catch exceptions, print them and return 0 or null instead, so callers
 * must check for those values. Each returned Cursor belongs to the caller, who must close it.
 */
package com.calvofen.daniel.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;

import com.calvofen.daniel.modle.AirportBean;
import com.calvofen.daniel.modle.ConversationItemBean;
import com.calvofen.daniel.utils.FjsonUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public final class SqliteUtils {

	private DbHelper dbHelper;
	private SQLiteDatabase db;

	private static final String TABLE_CITYS = "citys";
	private static final String TABLE_AIRPORTS = "airports";
	private static final String NEW_TABLE_AIRPORTS = "airports2";
	private static final String TABLE_CONVERSATION = "conversation";
	
	/**
	 * Opening the writable database here makes DbHelper.onCreate run on the very first launch,
	 * before any helper method is used.
	 */
	private SqliteUtils(Context context) {
		dbHelper = new DbHelper(context);
		db = dbHelper.getWritableDatabase();
	}

	/**
	 * Exposes the shared connection that every method in this class uses, so closing it from
	 * outside leaves them all without a usable database.
	 */
	public SQLiteDatabase getDb() {
		return db;
	}
	
	/**
	 * volatile makes sure that, under double-checked locking, another thread never sees a
	 * reference to a half-built instance.
	 */
	private static volatile SqliteUtils instance;
	/**
	 * Only the Context passed on the first call is used; a Context passed on any later call is
	 * ignored.
	 */
	public static SqliteUtils getInstance(Context context) {
		
		if (instance == null) {
			synchronized (SqliteUtils.class) {
				if (instance == null) {
					instance = new SqliteUtils(context);
				}
			}
		}
		return instance;
	}
	
	public final long save(@NonNull String cityid , @NonNull String jsondata){
		long result = 0;
		// Every double quote becomes a single quote, so {"a":1} is stored as {'a':1} and readers
		// get back the changed text.
		jsondata = jsondata.replace("\"", "'");
		
		ContentValues values = new ContentValues();
		values.put("cityid", cityid);
		values.put("jsondata", jsondata);
		
		try {
			// insert reports a failure such as a duplicate cityid by returning -1, not by
			// throwing, so -1 means rejected and 0 means an exception was caught.
			result = db.insert(TABLE_CITYS, "", values);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Returns every city row, newest first, or null if the query throws.
	 */
	public final Cursor findAll(){
		Cursor cursor = null;
		try {
			String [] cols = new String[]{"id","cityid","jsondata","timestamp"};
			cursor = db.query(TABLE_CITYS, cols, null, null, null, null, "timestamp DESC");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return cursor;
	}
	
	public final Cursor findCity(String cityid){
		Cursor cursor = null;
		try {
			String [] cols = new String[]{"id","cityid","jsondata","timestamp"};
			String [] selectionArgs = {cityid};
			// Because cityid is UNIQUE, the returned cursor holds at most one row.
			cursor = db.query(TABLE_CITYS, cols, "cityid=?", selectionArgs, null, null, "timestamp DESC");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return cursor;
	}

	/**
	 * Serializes the whole bean into bytes and stores them as a blob; a bean that cannot be
	 * serialized, or a duplicate airportId, leaves the result at 0 or -1.
	 */
	public long saveAirportObj(@NonNull AirportBean airportBean) {
		long result = 0;

		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		ObjectOutputStream objectOutputStream;
		try {
			objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
			objectOutputStream.writeObject(airportBean);
			// Flushing pushes any data still buffered in the object stream into the byte array
			// before it is read.
			objectOutputStream.flush();
			byte[] data = byteArrayOutputStream.toByteArray();
			objectOutputStream.close();
			byteArrayOutputStream.close();

			ContentValues values = new ContentValues();

			values.put("airportId", airportBean.getAirportId());
			values.put("airportObj", data);

			result = db.insert(NEW_TABLE_AIRPORTS, "", values);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}
	
	/**
	 * Writes one column per field into the older airports table, which findAllAirport and
	 * findAirport read.
	 */
	@Deprecated
	public final long saveAirport(@NonNull AirportBean airport){
		long result = 0;
		
		ContentValues values = new ContentValues();
		
		values.put("airportId", airport.getAirportId());
		values.put("icao", airport.getIcao());
		values.put("iata", airport.getIata());
		values.put("faa", airport.getFaa());
		values.put("name", airport.getName());
		values.put("city", airport.getCityName());
		values.put("country", airport.getCountryName());
		
		try {
			result = db.insert(TABLE_AIRPORTS, "", values);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public final void deleteAllAirport() {
		try {
			// Clears only airports2; rows in the older airports table stay.
			db.delete(NEW_TABLE_AIRPORTS, null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final long deleteAirport(@NonNull AirportBean airport) {
		long result = 0;

		try {
			String whereClause = "airportId=?";
			String[] whereArgs = {String.valueOf(airport.getAirportId())};

			// Returns the number of rows deleted, which the UNIQUE airportId limits to 0 or 1.
			result = db.delete(NEW_TABLE_AIRPORTS, whereClause, whereArgs);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}


	/**
	 * Deserializes every airports2 row into a list; a row whose bytes fail to deserialize is
	 * skipped and the others are still returned, and an empty table gives an empty list.
	 */
	public List<AirportBean> findAllAirports() {
		List<AirportBean> crew = new ArrayList<AirportBean>();
		Cursor cursor = db.rawQuery("select * from " + NEW_TABLE_AIRPORTS, null);
		if (cursor != null) {
			while (cursor.moveToNext()) {

				byte[] blobAirport = cursor.getBlob(cursor.getColumnIndex("airportObj"));

				ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(blobAirport);
				ObjectInputStream objectInputStream = null;
				try {
					objectInputStream = new ObjectInputStream(byteArrayInputStream);
					AirportBean airportBean = (AirportBean) objectInputStream.readObject();
					crew.add(airportBean);
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (objectInputStream != null ) {
						try {
							objectInputStream.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					try {
						byteArrayInputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}

				}

			}
		}
		if (cursor != null)
			cursor.close();
		return crew;
	}

	public final Cursor findAllAirport(){
		Cursor cursor = null;
		try {
			String [] cols = new String[]{"id","airportId","icao","iata","faa","name","city","country","timestamp"};
			cursor = db.query(TABLE_AIRPORTS, cols, null, null, null, null, "timestamp DESC");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return cursor;
	}
	
	/**
	 * airportId is UNIQUE in airports, so at most one row comes back.
	 */
	public final Cursor findAirport(int airportId){
		Cursor cursor = null;
		try {
			String [] cols = new String[]{"id","airportId","icao","iata","faa","name","city","country","timestamp"};
			String [] selectionArgs = {""+airportId};
			cursor = db.query(TABLE_AIRPORTS, cols, "airportId=?", selectionArgs, null, null, "timestamp DESC");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return cursor;
	}
	
	
	/**
	 * Updates the message if a row with the same message id and conversation id exists, otherwise
	 * inserts it; the result is a changed-row count on update (such as 1) but a new row id on
	 * insert (such as 42).
	 */
	public final long insertConversation(ConversationItemBean msg){
		long result = 0;
		
		if (isExist(msg.getId() ,msg.getConversationId())) {
			result = updateConversation(msg);
		}else {
			ContentValues values = new ContentValues();
			values.put("conversationid", msg.getConversationId());
			values.put("messageid", msg.getId());
			values.put("datastring", FjsonUtil.toJsonString(msg));
			
			try {
				result = db.insert(TABLE_CONVERSATION, "", values);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}
	
	/**
	 * Adds up what insertConversation returns for each message, so two new rows with ids 5 and 6
	 * give 11; a null or empty list gives 0.
	 */
	public final long insertConversationList(List<ConversationItemBean> msgs){
		int result = 0;
		if (msgs != null && msgs.size() > 0) {
			for (ConversationItemBean m: msgs) {
				result += insertConversation(m);
			}
		}
		return result;
	}
	
	
	public final boolean isExist(int msgId ,int cid){
		boolean result = false;
		
		// findMessageById takes the conversation id first, which is the reverse of this method's
		// parameter order.
		Cursor cursor = findMessageById(cid, msgId);
		if (cursor != null) {
			if (cursor.moveToNext()) {
				result = true;
			}
			cursor.close();
		}
		
		return result;
	}
	
	
	/**
	 * True when the conversation has at least one stored message; a failed query counts as not
	 * existing.
	 */
	public final boolean isExist(int cid){
		boolean result = false;
		Cursor cursor = findConversationById(cid);
		if (cursor != null) {
			if (cursor.moveToNext()) {
				result = true;
			}
			cursor.close();
		}
		return result;
	}
	
	/**
	 * Replaces only datastring and returns how many rows changed, which can be more than 1 if
	 * duplicate rows were inserted earlier.
	 */
	public final long updateConversation(ConversationItemBean msg){
		long result = 0;

		ContentValues values = new ContentValues();
		values.put("datastring", FjsonUtil.toJsonString(msg));
		try {
			String whereClause = "conversationid=? and messageid=?";
			String [] whereArgs = {""+msg.getConversationId(),""+msg.getId()};
			
			result = db.update(TABLE_CONVERSATION, values, whereClause, whereArgs);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * No ORDER BY is given, so the order of rows in the cursor is not defined.
	 */
	public final Cursor findMessageById(int cid ,int msgid ){
		Cursor cursor = null;
		try {
			String [] cols = new String[]{"id","conversationid","messageid","datastring","timestamp"};
			String [] selectionArgs = {""+cid,""+msgid};
			cursor = db.query(
					TABLE_CONVERSATION, cols, 
					"conversationid=? and messageid=?",
					selectionArgs, null, null, null);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return cursor;
	}
	
	/**
	 * Returns every stored message of one conversation, in no defined order, or null if the query
	 * throws.
	 */
	public final Cursor findConversationById(int cid){
		Cursor cursor = null;
		try {
			String [] cols = new String[]{"id","conversationid","messageid","datastring","timestamp"};
			String [] selectionArgs = {""+cid};
			cursor = db.query(TABLE_CONVERSATION, cols, "conversationid=?", selectionArgs, null, null, null);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return cursor;
	}
	
	
}
