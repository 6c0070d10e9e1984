/*
 * Defines the SQLite schema for job listings. On first creation it makes one table for each
 * listing source plus a Bookmarks table, all with the same four text columns: type, title,
 * description and date. Because the columns are identical, code that reads or writes one table
 * works on any other by changing only the table name. SQLiteOpenHelper runs onCreate only when the
 * database file does not yet exist, and it does so the first time a readable or writable database
 * is requested.
 */
package com.miraren.dailyupdates.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class JobsInfoMyDataBase extends SQLiteOpenHelper 
{
	/**
	 * Passes the name, cursor factory and version straight to SQLiteOpenHelper. Nothing is opened
	 * or created here.
	 */
	public JobsInfoMyDataBase(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) 
	{
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) 
	{
		// SQLite does not enforce varchar lengths, so a title or description longer than 30
		// characters is stored whole rather than cut.
		db.execSQL("create table AllIndiaJobs(type varchar(20),title varchar(30),description varchar(30),date varchar(20));");
		db.execSQL("create table GovernmentJobs(type varchar(20),title varchar(30),description varchar(30),date varchar(20));");
		db.execSQL("create table LatestGovt(type varchar(20),title varchar(30),description varchar(30),date varchar(20));");
		db.execSQL("create table RNVHUB(type varchar(20),title varchar(30),description varchar(30),date varchar(20));");
		db.execSQL("create table FreshersVacancy(type varchar(20),title varchar(30),description varchar(30),date varchar(20));");
		db.execSQL("create table Jobsplane(type varchar(20),title varchar(30),description varchar(30),date varchar(20));");
		db.execSQL("create table Freshersplane(type varchar(20),title varchar(30),description varchar(30),date varchar(20));");
		db.execSQL("create table Freshersvoice(type varchar(20),title varchar(30),description varchar(30),date varchar(20));");
		db.execSQL("create table FreshersChoiceUpdates(type varchar(20),title varchar(30),description varchar(30),date varchar(20));");
		db.execSQL("create table FreshersDesk(type varchar(20),title varchar(30),description varchar(30),date varchar(20));");
		db.execSQL("create table Fresherslive(type varchar(20),title varchar(30),description varchar(30),date varchar(20));");
		db.execSQL("create table Naukri(type varchar(20),title varchar(30),description varchar(30),date varchar(20));");
		db.execSQL("create table Shine(type varchar(20),title varchar(30),description varchar(30),date varchar(20));");
		db.execSQL("create table Monster(type varchar(20),title varchar(30),description varchar(30),date varchar(20));");
		db.execSQL("create table Times(type varchar(20),title varchar(30),description varchar(30),date varchar(20));");
		db.execSQL("create table Wisdom(type varchar(20),title varchar(30),description varchar(30),date varchar(20));");
		db.execSQL("create table ItJobs(type varchar(20),title varchar(30),description varchar(30),date varchar(20));");
		db.execSQL("create table JobsinBanglore(type varchar(20),title varchar(30),description varchar(30),date varchar(20));");
		db.execSQL("create table OnlineJobsinfo(type varchar(20),title varchar(30),description varchar(30),date varchar(20));");
		db.execSQL("create table RecentJobUpdates(type varchar(20),title varchar(30),description varchar(30),date varchar(20));");
		db.execSQL("create table GovtJobsUpdates(type varchar(20),title varchar(30),description varchar(30),date varchar(20));");
		db.execSQL("create table PapaJobs(type varchar(20),title varchar(30),description varchar(30),date varchar(20));");
		// Bookmarks has the same columns as the source tables, so a row read from any of them can
		// be inserted here unchanged.
		db.execSQL("create table Bookmarks(type varchar(20),title varchar(30),description varchar(30),date varchar(20));");
    }

	public SQLiteDatabase openDatabase() {
		return null;
	}

	/**
	 * No statements run on a version change. Tables made by an earlier onCreate keep their
	 * columns, and a table added to onCreate appears only in databases created after that.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
	{
		
	}

}
