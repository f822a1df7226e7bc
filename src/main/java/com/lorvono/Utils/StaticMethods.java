/*
 * Static helpers for an Android client that classify the device by its physical screen diagonal,
 * save that class in shared preferences, and later read it back to lock the orientation. They also
 * build OkHttp JSON requests with or without a token header, and they check and serialize game
 * entries. SetScreenType is the only writer of the "ScreenSize" entry in the DeviceSettings
 * preferences, and it also sets fields of the GlobalStaticData singleton. It must therefore run
 * before ReOrientScreen or getScreenSize, which only read that entry. Game validation returns "OK"
 * or a short reason string, and the per-type digit rules rest on _IsDigitRepeated and
 * _IsStringAscending.
 */
package com.lorvono.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Toast;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Holds no fields, only static methods, so every result comes from the arguments, the shared
 * preferences or the singleton.
 */
public class StaticMethods {

    /**
     * Measures the whole panel's diagonal in inches, maps it to a size class using the singleton's
     * screenSize1 and screenSize2 thresholds, stores that class both in the singleton and in
     * preferences, then records the navigation bar height.
     */
    public static void SetScreenType(Context ActivityContext)
    {
        GlobalStaticData gst = GlobalStaticData.getInstance();

        Point point = new Point();
        // getRealSize reports the full display in pixels, including any area taken by system bars,
        // so the diagonal describes the physical panel rather than the app window.
        WindowManager wm = (WindowManager) ActivityContext.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getRealSize(point);

        DisplayMetrics metrics = ActivityContext.getResources().getDisplayMetrics();

        int width = point.x;
        int height = point.y;

        // xdpi and ydpi are physical pixels per inch along each axis, so each quotient is a side
        // length in inches; for example, 1080 px at 400 dpi gives 2.7 in.
        float wi = width / metrics.xdpi;
        float hi = height / metrics.ydpi;

        // Worked case: sides of 2.7 and 5.85 in square to 7.29 and 34.2225, the root of 41.5125 is
        // about 6.443, times 10 rounds to 64, giving 6.4.
        float x = (float) Math.pow(wi, 2);
        float y = (float) Math.pow(hi, 2);
        // Diagonal in inches, rounded to one decimal
        float screenInches = ((float) (Math.round(Math.sqrt(x + y) * 10) / 10.0));

        // Forms three bands: below screenSize1 is Phone, from screenSize1 up to but not including
        // screenSize2 is SmallTablet, and the rest is LargeTablet; if screenSize2 were not above
        // screenSize1, anything at or over screenSize1 would land in LargeTablet.
        if (screenInches < gst.screenSize1)
        {
            gst.screenSize = e_ScreenSize.Phone;
        }
        else if (screenInches >= gst.screenSize1 && screenInches < gst.screenSize2)
        {
            gst.screenSize = e_ScreenSize.SmallTablet;
        }
        else
        {
            gst.screenSize = e_ScreenSize.LargeTablet;
        }

        // The preference file name and the "ScreenSize" key must match the ones read in
        // ReOrientScreen and getScreenSize, or those readers find nothing and fail.
        SharedPreferences spDeviceSettings = ActivityContext.getSharedPreferences(e_spString.DeviceSettings.toString(),
                Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = spDeviceSettings.edit();
        // Saves the enum's toString text, which the readers turn back with valueOf, so this relies
        // on toString yielding the constant's name.
        editor.putString("ScreenSize",gst.screenSize.toString());
        // commit writes synchronously before returning; its boolean success result is not checked.
        editor.commit();

        // Only the y component of the point returned by the helper is kept, as the bottom bar
        // height.
        gst.bottomBarHeight = BottomNavigationBarSize.s_getNavigationBarSize(ActivityContext).y;
    }

    /**
     * Uses the Context for preferences and the toast and the Activity for the orientation request;
     * it changes nothing when the stored class cannot be read.
     */
    public static void ReOrientScreen(Context ActivityContext, Activity activity)
    {
        SharedPreferences spDeviceSettings = ActivityContext.getSharedPreferences(e_spString.DeviceSettings.toString(),
                Context.MODE_PRIVATE);

        e_ScreenSize screenSize;

        try
        {
            // A missing key yields the "" default, and valueOf then throws
            // IllegalArgumentException; a stored name that matches no constant throws the same
            // way, and both are caught below.
            screenSize = e_ScreenSize.valueOf(spDeviceSettings.getString("ScreenSize",""));
        }
        catch (Exception e)
        {
            // On failure, the toast is the only feedback and the method returns with the
            // activity's orientation unchanged.
            Toast.makeText(ActivityContext,"Failed to get Screen Size",Toast.LENGTH_SHORT).show();
            return;
        }

        // Phone and SmallTablet both get sensor portrait, which still lets the sensor flip between
        // the two portrait directions; LargeTablet gets sensor landscape.
        switch (screenSize)
        {
            case Phone:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                break;
            case SmallTablet:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                break;
            case LargeTablet:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                break;
        }
    }

    /**
     * Returns the stored size class, or null after showing a toast when the key is missing or
     * holds an unknown name, so callers must handle null.
     */
    public static e_ScreenSize getScreenSize(Context ActivityContext,Activity activity)
    {
        SharedPreferences spDeviceSettings = ActivityContext.getSharedPreferences(e_spString.DeviceSettings.toString(),
                Context.MODE_PRIVATE);

        try
        {
            return e_ScreenSize.valueOf(spDeviceSettings.getString("ScreenSize",""));
        }
        catch (Exception e)
        {
            Toast.makeText(ActivityContext,"Failed to get Screen Size",Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    /**
     * Builds a GET request that carries a JSON Content-Type header even though it has no body;
     * OkHttp's url(String) throws IllegalArgumentException for a string that is not an http or
     * https URL.
     */
    public static Request HTTPRequestBuilder_NoHeaderNoInputGet(String url)
    {
        Request request = new Request.Builder()
                .url(url)
                .addHeader("Content-Type", "application/json")
                .get()
                .build();
        return request;
    }

    public static Request HTTPRequestBuilder_NoHeader(String url, String json)
    {
        // The charset in the media type makes OkHttp encode the json string as UTF-8 when it
        // creates the body.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(json, JSON);

        Request request = new Request.Builder()
                .url(url)
                .addHeader("Content-Type", "application/json")
                .post(body)
                .build();
        return request;
    }

    /**
     * Same as the plain GET builder, plus a header named "token" carrying the given value.
     */
    public static Request HTTPRequestBuilderGetWithTokenNoInput(String url, String Token)
    {
        Request request = new Request.Builder()
                .url(url)
                .addHeader("Content-Type", "application/json")
                .addHeader("token", Token)
                .get()
                .build();
        return request;
    }

    /**
     * POST counterpart of the token GET builder: the json string goes as a UTF-8 body and the
     * token goes in the "token" header.
     */
    public static Request HTTPRequestBuilderWithTokenWithInput(String url, String Token,String json)
    {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(json, JSON);

        Request request = new Request.Builder()
                .url(url)
                .addHeader("Content-Type", "application/json")
                .addHeader("token", Token)
                .post(body)
                .build();
        return request;
    }

    /**
     * Produces the upload JSON with the keys MarketId, CustomerId, GameTypeId, GameText, Bet,
     * IsOTC and count; GameText2 is sent only when it is folded into GameText, and the same String
     * return carries either JSON or an error message.
     */
    public static String MakeGameJSONforUpload(int MarketId,int CustomerId, int GameTypeId, String GameText1, String GameText2, float Bet, int IsOTC, int count) {

        // For types 20 and 21 the two texts are joined with a dash, so "123" and "45" become
        // GameText "123-45".
        if (GameTypeId == 20 || GameTypeId == 21) {
            GameText1 = GameText1 + "-" + GameText2;

        }
        JSONObject jObj = new JSONObject();
        try {
            jObj.put("MarketId", MarketId);
            jObj.put("CustomerId", CustomerId);
            jObj.put("GameTypeId", GameTypeId);
            jObj.put("GameText", GameText1);
            // The float Bet is widened to double for the JSON value; Android's JSONObject throws
            // JSONException for NaN or infinite numbers, which ends in the catch below.
            jObj.put("Bet", Bet);
            jObj.put("IsOTC", IsOTC);
            jObj.put("count", count);
        } catch (Exception e) {
            // Callers tell this message apart from real JSON only by its content, such as the
            // "Error" prefix.
            return "Error : Failed to make input json game upload";
        }
        return jObj.toString();
    }

    /**
     * Same as the first overload, with two more type ids that are used only to build GameText for
     * types 98 and 99.
     */
    public static String MakeGameJSONforUpload(int MarketId,int CustomerId, int GameTypeId, String GameText1, String GameText2, float Bet, int IsOTC, int count,
                                               int OpenGameType, int CloseGameType) {

        if (GameTypeId == 20 || GameTypeId == 21) {
            GameText1 = GameText1 + "-" + GameText2;

        }
        // Types 98 and 99 prefix each text with its game type; open type 1, text "5", close type 2
        // and text "123" give "1-5-2-123". The sets 20/21 and 98/99 do not overlap, so at most one
        // rewrite applies.
        if(GameTypeId == 98 || GameTypeId == 99)
        {
            GameText1 = OpenGameType + "-"+GameText1+"-"+CloseGameType+"-"+GameText2;
        }
        JSONObject jObj = new JSONObject();
        try {
            jObj.put("MarketId", MarketId);
            jObj.put("CustomerId", CustomerId);
            jObj.put("GameTypeId", GameTypeId);
            jObj.put("GameText", GameText1);
            jObj.put("Bet", Bet);
            jObj.put("IsOTC", IsOTC);
            jObj.put("count", count);
        } catch (Exception e) {
            return "Error : Failed to make input json game upload";
        }
        return jObj.toString();
    }

    /**
     * Checks the bet, then the digit-only form of both texts, then the rules for the given type,
     * returning the first failing reason or "OK". A null Bet or null text throws
     * NullPointerException, because Bet is unboxed and the texts are matched directly.
     */
    public static String isGameValid(int MarketId, String GameText1, String GameText2, Float Bet, int GameTypeId,int IsOTC)
    {
        // Basic Bet Validation
        if(Bet <= 0)
        {
            return "INVALID BET";
        }

        // The pattern accepts an empty string, so an empty text passes here and is judged later by
        // the per-type length checks; only the ASCII digits 0 to 9 are allowed.
        if(!GameText1.matches("^[0-9]*$"))
        {
            return "INVALID TEXT 1";
        }

        if(!GameText2.matches("^[0-9]*$"))
        {
            return "INVALID TEXT 2";
        }

        // A type id with no case, such as 25 or 98, skips the switch entirely and gets "OK" once
        // the bet and digit checks pass.
        switch (GameTypeId)
        {
            // Type 1 needs 1 to 9 distinct digits and an empty second text; "1231" returns REPEAT
            // NUMBER.
            case 1:
                if(GameText1.length()>9 || GameText1.length()<1)
                {
                    return "INVALID TEXT 1";
                }
                if(GameText2.length() > 0)
                {
                    return "INVALID TEXT 2";
                }
                if(_IsDigitRepeated(GameText1.toCharArray()))
                {
                    return "REPEAT NUMBER";
                }
                break;

            // Type 2 needs exactly three digits in non-decreasing order, with 0 ranked after 9.
            // Repeats are allowed, so "112" and "120" pass, while "102" returns INCORRECT ORDER.
            case 2:
                if(GameText1.length()!=3)
                {
                    return "INVALID TEXT 1";
                }
                if(GameText2.length() > 0)
                {
                    return "INVALID TEXT 2";
                }

                if(!_IsStringAscending(GameText1.toCharArray())) {
                    return "INCORRECT ORDER";
                }
                break;

            case 3: // Jodi
                if(GameText1.length()!=2)
                {
                    return "INVALID TEXT 1";
                }
                if(GameText2.length() > 0)
                {
                    return "INVALID TEXT 2";
                }
                // Tests the last decimal digit of the market id, so market 41 is rejected here and
                // market 40 is not.
                if(String.valueOf(MarketId).endsWith("1"))
                {
                    return "JODI NOT ALLOWED IN CLOSE";
                }
                if(IsOTC == 1)
                {
                    return "JODI is never OTC";
                }

                break;

            // Types 4, 5, 7, 8, 9, 13 to 19, 22 and 23 share this rule: 1 to 10 distinct digits
            // and an empty second text.
            case 4:
                if(GameText1.length()>10 || GameText1.length()<1)
                {
                    return "INVALID TEXT 1";
                }
                if(GameText2.length() > 0)
                {
                    return "INVALID TEXT 2";
                }
                if(_IsDigitRepeated(GameText1.toCharArray()))
                {
                    return "REPEAT NUMBER";
                }

                break;

            case 5:
                if(GameText1.length()>10 || GameText1.length()<1)
                {
                    return "INVALID TEXT 1";
                }
                if(GameText2.length() > 0)
                {
                    return "INVALID TEXT 2";
                }
                if(_IsDigitRepeated(GameText1.toCharArray()))
                {
                    return "REPEAT NUMBER";
                }
                break;

            // Type 6 follows the type 1 rule, capped at 9 digits.
            case 6:
                if(GameText1.length()>9 || GameText1.length()<1)
                {
                    return "INVALID TEXT 1";
                }
                if(GameText2.length() > 0)
                {
                    return "INVALID TEXT 2";
                }
                if(_IsDigitRepeated(GameText1.toCharArray()))
                {
                    return "REPEAT NUMBER";
                }
                break;

            case 7:
                if(GameText1.length()>10 || GameText1.length()<1)
                {
                    return "INVALID TEXT 1";
                }
                if(GameText2.length() > 0)
                {
                    return "INVALID TEXT 2";
                }
                if(_IsDigitRepeated(GameText1.toCharArray()))
                {
                    return "REPEAT NUMBER";
                }
                break;

            case 8:
                if(GameText1.length()>10 || GameText1.length()<1)
                {
                    return "INVALID TEXT 1";
                }
                if(GameText2.length() > 0)
                {
                    return "INVALID TEXT 2";
                }
                if(_IsDigitRepeated(GameText1.toCharArray()))
                {
                    return "REPEAT NUMBER";
                }
                break;

            case 9:
                if(GameText1.length()>10 || GameText1.length()<1)
                {
                    return "INVALID TEXT 1";
                }
                if(GameText2.length() > 0)
                {
                    return "INVALID TEXT 2";
                }
                if(_IsDigitRepeated(GameText1.toCharArray()))
                {
                    return "REPEAT NUMBER";
                }
                break;

            // Type 10 needs 4 to 9 distinct digits in ascending order. Repeats are tested first,
            // so "1123" returns REPEAT NUMBER rather than INCORRECT ORDER, while "1243" returns
            // INCORRECT ORDER.
            case 10:
                if(GameText1.length()>9 || GameText1.length()<4)
                {
                    return "INVALID TEXT 1";
                }
                if(GameText2.length() > 0)
                {
                    return "INVALID TEXT 2";
                }
                if(_IsDigitRepeated(GameText1.toCharArray()))
                {
                    return "REPEAT NUMBER";
                }

                if(!_IsStringAscending(GameText1.toCharArray())) {
                    return "INCORRECT ORDER";
                }
                break;

            // Type 11 has the same rule as type 10 but allows as few as 3 digits, so "190" passes
            // because 0 ranks after 9.
            case 11:
                if(GameText1.length()>9 || GameText1.length()<3)
                {
                    return "INVALID TEXT 1";
                }
                if(GameText2.length() > 0)
                {
                    return "INVALID TEXT 2";
                }
                if(_IsDigitRepeated(GameText1.toCharArray()))
                {
                    return "REPEAT NUMBER";
                }

                if(!_IsStringAscending(GameText1.toCharArray())) {
                    return "INCORRECT ORDER";
                }
                break;

            // Type 12 needs exactly two digits in non-decreasing order with 0 last; "55" and "50"
            // pass, while "05" returns INCORRECT ORDER.
            case 12:
                if(GameText1.length()!=2)
                {
                    return "INVALID TEXT 1";
                }
                if(GameText2.length() > 0)
                {
                    return "INVALID TEXT 2";
                }

                if(!_IsStringAscending(GameText1.toCharArray()))
                {
                    return "INCORRECT ORDER";
                }
                break;

            case 13:
                if(GameText1.length()>10 || GameText1.length()<1)
                {
                    return "INVALID TEXT 1";
                }
                if(GameText2.length() > 0)
                {
                    return "INVALID TEXT 2";
                }
                if(_IsDigitRepeated(GameText1.toCharArray()))
                {
                    return "REPEAT NUMBER";
                }
                break;

            case 14:
                if(GameText1.length()>10 || GameText1.length()<1)
                {
                    return "INVALID TEXT 1";
                }
                if(GameText2.length() > 0)
                {
                    return "INVALID TEXT 2";
                }
                if(_IsDigitRepeated(GameText1.toCharArray()))
                {
                    return "REPEAT NUMBER";
                }
                break;

            case 15:
                if(GameText1.length()>10 || GameText1.length()<1)
                {
                    return "INVALID TEXT 1";
                }
                if(GameText2.length() > 0)
                {
                    return "INVALID TEXT 2";
                }
                if(_IsDigitRepeated(GameText1.toCharArray()))
                {
                    return "REPEAT NUMBER";
                }
                break;

            case 16:
                if(GameText1.length()>10 || GameText1.length()<1)
                {
                    return "INVALID TEXT 1";
                }
                if(GameText2.length() > 0)
                {
                    return "INVALID TEXT 2";
                }
                if(_IsDigitRepeated(GameText1.toCharArray()))
                {
                    return "REPEAT NUMBER";
                }
                break;

            case 17:
                if(GameText1.length()>10 || GameText1.length()<1)
                {
                    return "INVALID TEXT 1";
                }
                if(GameText2.length() > 0)
                {
                    return "INVALID TEXT 2";
                }
                if(_IsDigitRepeated(GameText1.toCharArray()))
                {
                    return "REPEAT NUMBER";
                }
                break;

            case 18:
                if(GameText1.length()>10 || GameText1.length()<1)
                {
                    return "INVALID TEXT 1";
                }
                if(GameText2.length() > 0)
                {
                    return "INVALID TEXT 2";
                }
                if(_IsDigitRepeated(GameText1.toCharArray()))
                {
                    return "REPEAT NUMBER";
                }
                break;

            case 19:
                if(GameText1.length()>10 || GameText1.length()<1)
                {
                    return "INVALID TEXT 1";
                }
                if(GameText2.length() > 0)
                {
                    return "INVALID TEXT 2";
                }
                if(_IsDigitRepeated(GameText1.toCharArray()))
                {
                    return "REPEAT NUMBER";
                }
                break;

            // Type 20 needs both texts to hold 1 to 10 distinct digits, then applies the same
            // market and OTC limits as type 3; a repeat in the first text is reported before one
            // in the second.
            case 20:
                if(GameText1.length()>10 || GameText1.length()<1)
                {
                    return "INVALID TEXT 1";
                }
                if(GameText2.length()>10 || GameText2.length()<1)
                {
                    return "INVALID TEXT 2";
                }
                if(_IsDigitRepeated(GameText1.toCharArray()))
                {
                    return "REPEAT NUMBER TEXT 1";
                }
                if(_IsDigitRepeated(GameText2.toCharArray()))
                {
                    return "REPEAT NUMBER TEXT 2";
                }
                if(String.valueOf(MarketId).endsWith("1"))
                {
                    return "JODI NOT ALLOWED IN CLOSE";
                }
                if(IsOTC == 1)
                {
                    return "JODI is never OTC";
                }
                break;

            // Type 21 applies exactly the type 20 checks.
            case 21:
                if(GameText1.length()>10 || GameText1.length()<1)
                {
                    return "INVALID TEXT 1";
                }
                if(GameText2.length()>10 || GameText2.length()<1)
                {
                    return "INVALID TEXT 2";
                }
                if(_IsDigitRepeated(GameText1.toCharArray()))
                {
                    return "REPEAT NUMBER TEXT 1";
                }
                if(_IsDigitRepeated(GameText2.toCharArray()))
                {
                    return "REPEAT NUMBER TEXT 2";
                }
                if(String.valueOf(MarketId).endsWith("1"))
                {
                    return "JODI NOT ALLOWED IN CLOSE";
                }
                if(IsOTC == 1)
                {
                    return "JODI is never OTC";
                }
                break;

            case 22:
                if(GameText1.length()>10 || GameText1.length()<1)
                {
                    return "INVALID TEXT 1";
                }
                if(GameText2.length() > 0)
                {
                    return "INVALID TEXT 2";
                }
                if(_IsDigitRepeated(GameText1.toCharArray()))
                {
                    return "REPEAT NUMBER";
                }
                break;

            case 23:
                if(GameText1.length()>10 || GameText1.length()<1)
                {
                    return "INVALID TEXT 1";
                }
                if(GameText2.length() > 0)
                {
                    return "INVALID TEXT 2";
                }
                if(_IsDigitRepeated(GameText1.toCharArray()))
                {
                    return "REPEAT NUMBER";
                }
                break;

            // Type 24 applies the type 2 rule: exactly three non-decreasing digits, with repeats
            // allowed.
            case 24:
                if(GameText1.length()!=3)
                {
                    return "INVALID TEXT 1";
                }
                if(GameText2.length() > 0)
                {
                    return "INVALID TEXT 2";
                }

                if(!_IsStringAscending(GameText1.toCharArray())) {
                    return "INCORRECT ORDER";
                }
                break;
        }
        return "OK";
    }

    /**
     * Checks the OTC flag, then the market id, then (for type 98 only) the open/close single rule,
     * then each text on its own. Type 99 and any other id skip the pair rule. Each failure returns
     * a fixed message, and the detailed reason from isGameValid is not passed on.
     */
    public static String isChaMaGameValid(int MarketId, String GameText1, String GameText2, Float Bet, int ChaMaGameTypeId,
                                          int OpenGameTypeId, int CloseGameTypeId,int IsOTC)
    {
        String GameValidationResponse;

        if(IsOTC == 1)
        {
            return "Chakdi & Makdi is never OTC.";
        }

        if(String.valueOf(MarketId).endsWith("1"))
        {
            return "Chakdi Makdi NOT ALLOWED IN CLOSE";
        }

        // Type 98 needs exactly one of the open/close games to be a single
        if(ChaMaGameTypeId == 98)
        {
            if(OpenGameTypeId != 1)
            {
                if(CloseGameTypeId != 1)
                {
                    return "Game Type Single Not Found";
                }
            }
            else
            {
                if(CloseGameTypeId == 1)
                {
                    return "Both Open & Close GameType cannot be Single";
                }
            }
        }

        // Each half is validated alone with an empty second text, so an open or close type that
        // needs two texts, such as 20 or 21, always fails with "Invalid Open Game" or "Invalid
        // Close Game"; Bet is checked again inside each call.
        GameValidationResponse = isGameValid(MarketId,GameText1,"",Bet,OpenGameTypeId, IsOTC);

        if(!GameValidationResponse.equalsIgnoreCase("OK"))
        {
            return "Invalid Open Game";
        }

        // The close half is reached only when the open half returned "OK", so at most one of the
        // two messages is ever returned.
        GameValidationResponse = isGameValid(MarketId,GameText2,"",Bet,CloseGameTypeId,IsOTC);

        if(!GameValidationResponse.equalsIgnoreCase("OK"))
        {
            return "Invalid Close Game";
        }

        return "OK";
    }

    /**
     * Boolean form of the same checks, returning false where isGameValid returns a reason. It
     * differs in three ways: types 3, 20 and 21 carry no market or OTC limits, and type 24 has no
     * case, so it passes once the basic checks pass.
     */
    public static boolean isGameValid_Backup(String GameText1, String GameText2, Float Bet, int GameTypeId)
    {
        // Basic Bet Validation
        if(Bet <= 0)
        {
            return false;
        }

        if(!GameText1.matches("^[0-9]*$"))
        {
            return false;
        }

        if(!GameText2.matches("^[0-9]*$"))
        {
            return false;
        }

        switch (GameTypeId)
        {
            case 1:
                if(GameText1.length()>9 || GameText1.length()<1)
                {
                    return false;
                }
                if(GameText2.length() > 0)
                {
                    return false;
                }
                if(_IsDigitRepeated(GameText1.toCharArray()))
                {
                    return false;
                }
                break;

            case 2:
                if(GameText1.length()!=3)
                {
                    return false;
                }
                if(GameText2.length() > 0)
                {
                    return false;
                }

                if(!_IsStringAscending(GameText1.toCharArray())) {
                    return false;
                }
                break;

            // Here type 3 checks only that the first text has two digits and the second text is
            // empty.
            case 3: // Jodi
                if(GameText1.length()!=2)
                {
                    return false;
                }
                if(GameText2.length() > 0)
                {
                    return false;
                }
                break;

            case 4:
                if(GameText1.length()>10 || GameText1.length()<1)
                {
                    return false;
                }
                if(GameText2.length() > 0)
                {
                    return false;
                }
                if(_IsDigitRepeated(GameText1.toCharArray()))
                {
                    return false;
                }

                break;

            case 5:
                if(GameText1.length()>10 || GameText1.length()<1)
                {
                    return false;
                }
                if(GameText2.length() > 0)
                {
                    return false;
                }
                if(_IsDigitRepeated(GameText1.toCharArray()))
                {
                    return false;
                }
                break;

            case 6:
                if(GameText1.length()>9 || GameText1.length()<1)
                {
                    return false;
                }
                if(GameText2.length() > 0)
                {
                    return false;
                }
                if(_IsDigitRepeated(GameText1.toCharArray()))
                {
                    return false;
                }
                break;

            case 7:
                if(GameText1.length()>10 || GameText1.length()<1)
                {
                    return false;
                }
                if(GameText2.length() > 0)
                {
                    return false;
                }
                if(_IsDigitRepeated(GameText1.toCharArray()))
                {
                    return false;
                }
                break;

            case 8:
                if(GameText1.length()>10 || GameText1.length()<1)
                {
                    return false;
                }
                if(GameText2.length() > 0)
                {
                    return false;
                }
                if(_IsDigitRepeated(GameText1.toCharArray()))
                {
                    return false;
                }
                break;

            case 9:
                if(GameText1.length()>10 || GameText1.length()<1)
                {
                    return false;
                }
                if(GameText2.length() > 0)
                {
                    return false;
                }
                if(_IsDigitRepeated(GameText1.toCharArray()))
                {
                    return false;
                }
                break;

            case 10:
                if(GameText1.length()>9 || GameText1.length()<4)
                {
                    return false;
                }
                if(GameText2.length() > 0)
                {
                    return false;
                }
                if(_IsDigitRepeated(GameText1.toCharArray()))
                {
                    return false;
                }

                if(!_IsStringAscending(GameText1.toCharArray())) {
                    return false;
                }
                break;

            case 11:
                if(GameText1.length()>9 || GameText1.length()<3)
                {
                    return false;
                }
                if(GameText2.length() > 0)
                {
                    return false;
                }
                if(_IsDigitRepeated(GameText1.toCharArray()))
                {
                    return false;
                }

                if(!_IsStringAscending(GameText1.toCharArray())) {
                    return false;
                }
                break;

            case 12:
                if(GameText1.length()!=2)
                {
                    return false;
                }
                if(GameText2.length() > 0)
                {
                    return false;
                }

                if(!_IsStringAscending(GameText1.toCharArray()))
                {
                    return false;
                }
                break;

            case 13:
                if(GameText1.length()>10 || GameText1.length()<1)
                {
                    return false;
                }
                if(GameText2.length() > 0)
                {
                    return false;
                }
                if(_IsDigitRepeated(GameText1.toCharArray()))
                {
                    return false;
                }
                break;

            case 14:
                if(GameText1.length()>10 || GameText1.length()<1)
                {
                    return false;
                }
                if(GameText2.length() > 0)
                {
                    return false;
                }
                if(_IsDigitRepeated(GameText1.toCharArray()))
                {
                    return false;
                }
                break;

            case 15:
                if(GameText1.length()>10 || GameText1.length()<1)
                {
                    return false;
                }
                if(GameText2.length() > 0)
                {
                    return false;
                }
                if(_IsDigitRepeated(GameText1.toCharArray()))
                {
                    return false;
                }
                break;

            case 16:
                if(GameText1.length()>10 || GameText1.length()<1)
                {
                    return false;
                }
                if(GameText2.length() > 0)
                {
                    return false;
                }
                if(_IsDigitRepeated(GameText1.toCharArray()))
                {
                    return false;
                }
                break;

            case 17:
                if(GameText1.length()>10 || GameText1.length()<1)
                {
                    return false;
                }
                if(GameText2.length() > 0)
                {
                    return false;
                }
                if(_IsDigitRepeated(GameText1.toCharArray()))
                {
                    return false;
                }
                break;

            case 18:
                if(GameText1.length()>10 || GameText1.length()<1)
                {
                    return false;
                }
                if(GameText2.length() > 0)
                {
                    return false;
                }
                if(_IsDigitRepeated(GameText1.toCharArray()))
                {
                    return false;
                }
                break;

            case 19:
                if(GameText1.length()>10 || GameText1.length()<1)
                {
                    return false;
                }
                if(GameText2.length() > 0)
                {
                    return false;
                }
                if(_IsDigitRepeated(GameText1.toCharArray()))
                {
                    return false;
                }
                break;

            case 20:
                if(GameText1.length()>10 || GameText1.length()<1)
                {
                    return false;
                }
                if(GameText2.length()>10 || GameText2.length()<1)
                {
                    return false;
                }
                if(_IsDigitRepeated(GameText1.toCharArray()))
                {
                    return false;
                }
                if(_IsDigitRepeated(GameText2.toCharArray()))
                {
                    return false;
                }
                break;

            case 21:
                if(GameText1.length()>10 || GameText1.length()<1)
                {
                    return false;
                }
                if(GameText2.length()>10 || GameText2.length()<1)
                {
                    return false;
                }
                if(_IsDigitRepeated(GameText1.toCharArray()))
                {
                    return false;
                }
                if(_IsDigitRepeated(GameText2.toCharArray()))
                {
                    return false;
                }
                break;

            case 22:
                if(GameText1.length()>10 || GameText1.length()<1)
                {
                    return false;
                }
                if(GameText2.length() > 0)
                {
                    return false;
                }
                if(_IsDigitRepeated(GameText1.toCharArray()))
                {
                    return false;
                }
                break;

            case 23:
                if(GameText1.length()>10 || GameText1.length()<1)
                {
                    return false;
                }
                if(GameText2.length() > 0)
                {
                    return false;
                }
                if(_IsDigitRepeated(GameText1.toCharArray()))
                {
                    return false;
                }
                break;
        }
        return true;
    }

    public static boolean isGameRegular(int GameTypeId, Float Bet)
    {
        return true;
    }

    /**
     * Compares every pair of positions and fails only on a strict drop, with 0 treated as 10 so
     * that it sorts after 9. Empty and one-character arrays return true, and ten characters take
     * 45 comparisons.
     */
    public static boolean _IsStringAscending(char[] s)
    {
        for(int i=0;i<s.length; i++) {
            for(int j=i+1;j<s.length; j++) {

                // 0 ranks after 9
                int initialDigit = Character.getNumericValue(s[i]);
                if(initialDigit == 0)
                {
                    initialDigit = 10;
                }
                int nextDigit = Character.getNumericValue(s[j]);
                if(nextDigit == 0)
                {
                    nextDigit = 10;
                }
                // Equal values do not fail, so "112" counts as ascending; "109" fails when 0 (as
                // 10) is compared against 9.
                if(initialDigit > nextDigit) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns true as soon as any two positions hold the same value, and false for empty or
     * one-character arrays. Values come from getNumericValue, so it is meaningful only for digit
     * strings, and isGameValid passes only texts that already matched the digit pattern.
     */
    public static boolean _IsDigitRepeated(char[] s)
    {
        for(int i=0;i<s.length; i++) {
            for(int j=i+1;j<s.length; j++) {

                int initialDigit = Character.getNumericValue(s[i]);

                int nextDigit = Character.getNumericValue(s[j]);

                if(initialDigit == nextDigit) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the last digit of the sum of three digits, or 'X' when the string is not three
     * digits long or holds a non-digit. For example, "479" sums to 20 and gives '0', and "123"
     * gives '6'.
     */
    public static char GetSingleFromPana(String Pana)
    {
        if(Pana.length() != 3)
        {
            return 'X';
        }
        char[] c = Pana.toCharArray();

        // Checking each character as a one-character string against this list acts as a digit
        // test, so "1-3" returns 'X' before any parsing takes place.
        String Numbers = "1234567890";
        for (int i=0;i<=2; i++)
        {
            if(!Numbers.contains(String.valueOf(c[i])))
            {
                return 'X';
            }
        }

        // parseInt cannot fail here because every character passed the digit test, and the sum is
        // at most 27, so its last character is the ones digit.
        String TotalSum = String.valueOf( Integer.parseInt(String.valueOf(c[0]))
                +Integer.parseInt(String.valueOf(c[1]))+Integer.parseInt(String.valueOf(c[2])));
        char LastDigit = TotalSum.charAt(TotalSum.length()-1);

        return LastDigit;
    }

    /**
     * Negative values also round half up, toward positive infinity: with 10, -14.9 gives
     * floor(-0.99) = -1, which becomes -10. The 2.0 keeps the half exact for odd multiples; with
     * 5, 2.6 becomes 5, whereas integer division (half = 2) would give 0.
     */
    public static int RoundToNearest(float num, int multipleOf)
    {
        // Rounds half up to the nearest multiple. With 10, 14.9 gives floor(19.9 / 10) = 1, which
        // becomes 10, and 15 becomes 20. With 5 the half is 2.5, so 7 becomes 5 and 7.5 becomes
        // 10. A zero multipleOf makes the product NaN, which intValue turns into 0.
        return Double.valueOf( Math.floor( (num + multipleOf/2.0) / multipleOf) * multipleOf ).intValue();
    }
}
