/*
 * Defines the SQLite schema for horoscope data: twelve tables, one per zodiac sign, all with the
 * same columns. Each row holds a type, separate daily, weekly, monthly and yearly title text, and
 * a date. SQLiteOpenHelper runs onCreate once, when the file is first created.
 */
package com.miraren.dailyupdates.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MyDatabase extends SQLiteOpenHelper 
{
	
	/**
	 * Forwards all arguments to SQLiteOpenHelper. The file is created and onCreate runs only when
	 * a database is first requested.
	 */
	public MyDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, 
			int version) 
	{
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) 
	{
		// The date column is declared varchar(10), which fits a form like yyyy-MM-dd. SQLite
		// ignores the length, so longer values are still stored.
		db.execSQL("create table Aries(type varchar(30),dailyTitle varchar(30),weeklyTitle varchar(30),monthlyTitle varchar(30),yearlyTitle varchar(30),date varchar(10));");
		db.execSQL("create table Taurus(type varchar(30),dailyTitle varchar(30),weeklyTitle varchar(30),monthlyTitle varchar(30),yearlyTitle varchar(30),date varchar(10));");
		db.execSQL("create table Gemini(type varchar(30),dailyTitle varchar(30),weeklyTitle varchar(30),monthlyTitle varchar(30),yearlyTitle varchar(30),date varchar(10));");
		db.execSQL("create table Cancer(type varchar(30),dailyTitle varchar(30),weeklyTitle varchar(30),monthlyTitle varchar(30),yearlyTitle varchar(30),date varchar(10));");
		db.execSQL("create table Leo(type varchar(30),dailyTitle varchar(30),weeklyTitle varchar(30),monthlyTitle varchar(30),yearlyTitle varchar(30),date varchar(10));");
		db.execSQL("create table Virgo(type varchar(30),dailyTitle varchar(30),weeklyTitle varchar(30),monthlyTitle varchar(30),yearlyTitle varchar(30),date varchar(10));");
		db.execSQL("create table Libra(type varchar(30),dailyTitle varchar(30),weeklyTitle varchar(30),monthlyTitle varchar(30),yearlyTitle varchar(30),date varchar(10));");
		db.execSQL("create table Scorpio(type varchar(30),dailyTitle varchar(30),weeklyTitle varchar(30),monthlyTitle varchar(30),yearlyTitle varchar(30),date varchar(10));");
		db.execSQL("create table Sagittarius(type varchar(30),dailyTitle varchar(30),weeklyTitle varchar(30),monthlyTitle varchar(30),yearlyTitle varchar(30),date varchar(10));");
		db.execSQL("create table Capricorn(type varchar(30),dailyTitle varchar(30),weeklyTitle varchar(30),monthlyTitle varchar(30),yearlyTitle varchar(30),date varchar(10));");
		db.execSQL("create table Aquarius(type varchar(30),dailyTitle varchar(30),weeklyTitle varchar(30),monthlyTitle varchar(30),yearlyTitle varchar(30),date varchar(10));");
		db.execSQL("create table Pisces(type varchar(30),dailyTitle varchar(30),weeklyTitle varchar(30),monthlyTitle varchar(30),yearlyTitle varchar(30),date varchar(10));");
	}

	/**
	 * No statements run here, so raising the version leaves every existing sign table and its
	 * columns unchanged.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}

}
