/*
 * Defines the SQLite schema for the "for the people" listings. It creates one table per name
 * constant in ApiConstants, including a Bookmarks table. Each table gets the same four columns,
 * also named by ApiConstants constants, each with a varchar type. Query code that uses the same
 * constants therefore stays in step with this schema. SQLiteOpenHelper calls onCreate once, when
 * the database file is first created on the first request for a database.
 */
package com.miraren.dailyupdates.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.miraren.dailyupdates.utils.ApiConstants;

public class MyDataBaseForThePeople extends SQLiteOpenHelper
{
	@Override
	public void onCreate(SQLiteDatabase db) 
	{
		// Each statement is built by string concatenation, so a constant with a space or reserved
		// word would break the SQL. execSQL runs one statement, and the trailing semicolon present
		// on the other lines is optional, so its absence here makes no difference.
		db.execSQL("create table " + ApiConstants.DB_TABLE_NAME_Donatebloodifyouare18 +"("+ApiConstants.DB_COL_Type+" varchar(20),"+ApiConstants.DB_COL_Title+" varchar(30),"+ApiConstants.DB_COL_Description+" varchar(30),"+ApiConstants.DB_COL_Date+" varchar(20) )");
		db.execSQL("create table " + ApiConstants.DB_TABLE_NAME_Blooddonors+"("+ApiConstants.DB_COL_Type+" varchar(20),"+ApiConstants.DB_COL_Title+" varchar(30),"+ApiConstants.DB_COL_Description+" varchar(30),"+ApiConstants.DB_COL_Date+" varchar(20));");
		db.execSQL("create table " + ApiConstants.DB_TABLE_NAME_IndianBloodDonors +"("+ApiConstants.DB_COL_Type+" varchar(20),"+ApiConstants.DB_COL_Title+" varchar(30),"+ApiConstants.DB_COL_Description+" varchar(30),"+ApiConstants.DB_COL_Date+" varchar(20));");
		db.execSQL("create table " + ApiConstants.DB_TABLE_NAME_YouthForSevaHyderabad +"("+ApiConstants.DB_COL_Type+" varchar(20),"+ApiConstants.DB_COL_Title+" varchar(30),"+ApiConstants.DB_COL_Description+" varchar(30),"+ApiConstants.DB_COL_Date+" varchar(20));");
		db.execSQL("create table " + ApiConstants.DB_TABLE_NAME_HelpingHands4Poor +"("+ApiConstants.DB_COL_Type+" varchar(20),"+ApiConstants.DB_COL_Title+" varchar(30),"+ApiConstants.DB_COL_Description+" varchar(30),"+ApiConstants.DB_COL_Date+" varchar(20));");
		db.execSQL("create table " + ApiConstants.DB_TABLE_NAME_BloodCrossSociety +"("+ApiConstants.DB_COL_Type+" varchar(20),"+ApiConstants.DB_COL_Title+" varchar(30),"+ApiConstants.DB_COL_Description+" varchar(30),"+ApiConstants.DB_COL_Date+" varchar(20));");
		db.execSQL("create table " + ApiConstants.DB_TABLE_NAME_BloodDonationInHyderabad +"("+ApiConstants.DB_COL_Type+" varchar(20),"+ApiConstants.DB_COL_Title+" varchar(30),"+ApiConstants.DB_COL_Description+" varchar(30),"+ApiConstants.DB_COL_Date+" varchar(20));");
		db.execSQL("create table " + ApiConstants.DB_TABLE_NAME_IndianBloodAndEyeDonor +"("+ApiConstants.DB_COL_Type+" varchar(20),"+ApiConstants.DB_COL_Title+" varchar(30),"+ApiConstants.DB_COL_Description+" varchar(30),"+ApiConstants.DB_COL_Date+" varchar(20));");
		db.execSQL("create table " + ApiConstants.DB_TABLE_NAME_BlueCross +"("+ApiConstants.DB_COL_Type+" varchar(20),"+ApiConstants.DB_COL_Title+" varchar(30),"+ApiConstants.DB_COL_Description+" varchar(30),"+ApiConstants.DB_COL_Date+" varchar(20));");
		// Bookmarks uses the same four columns as every other table here, so a row copied from any
		// of them fits without mapping.
		db.execSQL("create table " + ApiConstants.DB_TABLE_NAME_Bookmarks+"("+ApiConstants.DB_COL_Type+" varchar(20),"+ApiConstants.DB_COL_Title+" varchar(30),"+ApiConstants.DB_COL_Description+" varchar(30),"+ApiConstants.DB_COL_Date+" varchar(20));");
		// The order of creation does not matter; no table references another.
		db.execSQL("create table " + ApiConstants.DB_TABLE_NAME_HrudayaFoundation +"("+ApiConstants.DB_COL_Type+" varchar(20),"+ApiConstants.DB_COL_Title+" varchar(30),"+ApiConstants.DB_COL_Description+" varchar(30),"+ApiConstants.DB_COL_Date+" varchar(20));");

	}

	/**
	 * Hands its arguments to SQLiteOpenHelper. The database is opened lazily on the first readable
	 * or writable request.
	 */
	public MyDataBaseForThePeople(Context context, String name, 
			SQLiteDatabase.CursorFactory factory, int version) 
	{
		super(context, name, factory, version);
	}

	public SQLiteDatabase openDatabase() {
		return null;
	}

	/**
	 * Nothing runs on a version change, so a database created earlier keeps its original tables.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
	{
		
	}

}
