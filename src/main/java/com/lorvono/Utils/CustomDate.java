/*
 * Builds lists of past dates for pickers, newest first. Each entry carries an Id in yyyy-MM-dd
 * form and a display Name. Each method starts from today, or from yesterday when the local hour is
 * before 2, and then walks back one day per step for NumberOfDays + 1 steps. Two of the methods
 * drop Sundays, so they return fewer entries. For example, NumberOfDays 6 covers seven consecutive
 * days, one of them a Sunday, which gives six entries. A negative count returns an empty list.
 */
package com.lorvono.Utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class CustomDate {
    public String Id;
    public String Name;

    public ArrayList<CustomDate> getPastDateList_ExcludeSunday(int NumberOfDays){
        ArrayList<CustomDate> alDate = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        DateFormat df_Id = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat df_Name = new SimpleDateFormat("dd-MMM-yyyy  EEE");
        // Before 02:00 the previous day counts as the current one, so at 01:30 on a Tuesday the
        // list starts with Monday.
        if (cal.get(Calendar.HOUR_OF_DAY) < 2) {
            cal.add(Calendar.DAY_OF_MONTH, -1);
        }
        // The loop runs NumberOfDays + 1 times, because it counts down to 0 inclusive, and steps
        // back a day on each pass whether or not the day was kept.
        for (int i = NumberOfDays; i >= 0; i--){
            if (cal.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                Date d = cal.getTime();
                CustomDate ddate = new CustomDate();
                ddate.Id = df_Id.format(d);
                ddate.Name = df_Name.format(d);
                alDate.add(ddate);
            }
            cal.add(Calendar.DAY_OF_MONTH, -1);
        }
        return alDate;
    }

    public ArrayList<CustomDate> getPastDateList_ExcludeSunday(int NumberOfDays,String DisplayFormat){
        ArrayList<CustomDate> alDate = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        DateFormat df_Id = new SimpleDateFormat("yyyy-MM-dd");
        // The caller's pattern only shapes Name; Id always keeps the yyyy-MM-dd form.
        DateFormat df_Name = new SimpleDateFormat(DisplayFormat);
        if (cal.get(Calendar.HOUR_OF_DAY) < 2) {
            cal.add(Calendar.DAY_OF_MONTH, -1);
        }
        for (int i = NumberOfDays; i >= 0; i--){
            if (cal.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                Date d = cal.getTime();
                CustomDate ddate = new CustomDate();
                ddate.Id = df_Id.format(d);
                ddate.Name = df_Name.format(d);
                alDate.add(ddate);
            }
            cal.add(Calendar.DAY_OF_MONTH, -1);
        }
        return alDate;
    }

    /**
     * Keeps every day, Sundays included, so it returns exactly NumberOfDays + 1 entries when
     * NumberOfDays is zero or more.
     */
    public ArrayList<CustomDate> getPastDateList(int NumberOfDays,String DisplayFormat){
        ArrayList<CustomDate> alDate = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        DateFormat df_Id = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat df_Name = new SimpleDateFormat(DisplayFormat);
        if (cal.get(Calendar.HOUR_OF_DAY) < 2) {
            cal.add(Calendar.DAY_OF_MONTH, -1);
        }
        for (int i = NumberOfDays; i >= 0; i--){
            Date d = cal.getTime();
            CustomDate ddate = new CustomDate();
            ddate.Id = df_Id.format(d);
            ddate.Name = df_Name.format(d);
            alDate.add(ddate);
            cal.add(Calendar.DAY_OF_MONTH, -1);
        }
        return alDate;
    }
}
