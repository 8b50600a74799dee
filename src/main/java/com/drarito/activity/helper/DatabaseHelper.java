/*
 * Wraps a single writable SQLite database that stores the per-brand fixed values for the cost
 * calculator. The constructor opens the database at once. createTableBrandCostCalculator must run
 * before any insert or select on brandcostcalculator. insertIntoBrandcostcalculatorTable then adds
 * rows, and selectCostcalculatorFixedValues reads back every row for a brand as
 * CostCalcualtorStaticFields. One SQLiteDatabase is kept for the object's lifetime, so
 * closeDatabase has to be the last call.
 */
package com.drarito.activity.helper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;

public class DatabaseHelper {

	//database constant variables
		public static final String DATABASE_NAME = "drarito.db";
		/**
		 * Passed to SQLiteOpenHelper; because onUpgrade does nothing, raising this number changes
		 * no schema.
		 */
		static int DATABASE_VERSION = 1;
		private Context context;
		private SQLiteDatabase db;


	public DatabaseHelper(Context context) {
		this.context = context;
		OpenHelper openHelper = new OpenHelper(this.context);
		// getWritableDatabase creates the file on first use and throws if the database cannot be
		// opened; nothing here catches that.
		db = openHelper.getWritableDatabase();
	}

	private static class OpenHelper extends SQLiteOpenHelper {

		OpenHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}


		/**
		 * No table is made here; the brandcostcalculator table comes only from
		 * createTableBrandCostCalculator.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {}
		

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { }

	}

	
	public void  createTableBrandCostCalculator(){
		   
		try{   
			
			// All six value columns are TEXT. IF NOT EXISTS makes repeated calls harmless, and any
			// SQL failure is only printed.
			String createTable ="CREATE TABLE IF NOT EXISTS brandcostcalculator (" +
					    "id INTEGER PRIMARY KEY NOT NULL,"+
						"brand  TEXT ," +
						"mix_ratio_developer_to_color  TEXT  ," +
						"color_size TEXT ," +
						"color_cost TEXT ," +
						"developer_size TEXT ," +
						"developer_cost TEXT " +
						"); ";
		  

			db.execSQL(createTable);

		} catch (Exception e) {
			e.printStackTrace();
		}	
	}
	
	
	public void insertIntoBrandcostcalculatorTable(String brand,String mix_ratio_developer_to_color,String color_size,String color_cost,String developer_size,String developer_cost ){
		

		String insetSql = "INSERT INTO brandcostcalculator ( brand, mix_ratio_developer_to_color, color_size, color_cost, developer_size , developer_cost ) VALUES (?,?,?,?,?,?)";
	    // compileStatement sits outside the try, so a failure here reaches the caller directly and
	    // there is no statement to close.
	    SQLiteStatement stmt = db.compileStatement(insetSql); 


		try{

			// bindString throws on a null argument; the catch prints it, no row is inserted, and
			// finally still closes the statement.
			stmt.bindString(1, brand);
			stmt.bindString(2, mix_ratio_developer_to_color);
			stmt.bindString(3, color_size);
			stmt.bindString(4, color_cost);
			stmt.bindString(5, developer_size);
			stmt.bindString(6, developer_cost);

			// id is not bound, so SQLite assigns the next rowid; nothing stops two rows from
			// having the same brand.
			stmt.executeInsert();
		}catch(Exception ex){
			ex.printStackTrace();
		}finally{
			stmt.close();
		}
	
	}
	
	
	public void closeDatabase(){
		db.close();
	}
	
	
		// method for retriving the all Fixed Values for Developer Calculation 

	public ArrayList<CostCalcualtorStaticFields> selectCostcalculatorFixedValues(String brand){

         ArrayList<CostCalcualtorStaticFields> arraylistStaticVariables = new ArrayList<CostCalcualtorStaticFields>();

         // Brand is bound as a parameter. getFloat converts each TEXT column to a number, e.g. a
         // stored "1.5" reads as 1.5f.
         Cursor c = db.rawQuery("SELECT  brand, mix_ratio_developer_to_color, color_size, color_cost, developer_size , developer_cost  " +
                                 "FROM brandcostcalculator  " +
                                 "WHERE  brand = ?   " +
                                 "", new String[] {brand});

         // The loop runs exactly this many times and advances the cursor once per row, so no match
         // returns an empty list.
         int rows = c.getCount();

         try {

             if (rows > 0)
             {
                 c.moveToFirst();
                 for(int i=0;i<rows;i++)
                 {
                	 CostCalcualtorStaticFields costCalcualtorStaticFields = new CostCalcualtorStaticFields();
                	 costCalcualtorStaticFields.setBrand(c.getString(0));
                	 costCalcualtorStaticFields.setMix_ratio_developer_to_color(c.getFloat(1));
                	 costCalcualtorStaticFields.setColor_size(c.getFloat(2));
                	 costCalcualtorStaticFields.setColor_cost(c.getFloat(3));
                	 
                	 costCalcualtorStaticFields.setDeveloper_size(c.getFloat(4));
                	 costCalcualtorStaticFields.setDeveloper_cost(c.getFloat(5));
                	 
                     c.moveToNext();
                     arraylistStaticVariables.add(costCalcualtorStaticFields);
                 }


             }
             // finally closes the cursor again, which also covers the path where an exception is
             // thrown.
             c.close();
         } catch (Exception ex) {
             // On a failure, the rows built so far are returned instead of an error.
             return arraylistStaticVariables;
         } finally {
             if (c != null)
                 c.close();
         }

         return arraylistStaticVariables;
         }
	

	
}
