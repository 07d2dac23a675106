/*
 * Persists app settings and the signed-in user in one private SharedPreferences file. The file is
 * opened when the class loads, so the application context must already exist on first use.
 * putValue and getValue pick a typed accessor from the runtime class of the value or default, and
 * every higher-level method is built on them. The signed-in user is stored as fastjson text under
 * "userInfo" and cached in the signIn field; saveSignIn, getSignIn and clearSignIn keep the two in
 * step. Other objects take the same JSON path, keyed by a class name or by a key the caller gives.
 */
package com.velvadex.velvadex.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.velvadex.velvadex.ATApplication;
import com.velvadex.velvadex.model.ATSignIn;

public final class AppPreferences {

    private static SharedPreferences prefs = ATApplication.getAppContext()
            .getSharedPreferences( "asia_travel_sp", Context.MODE_PRIVATE );
    private ATSignIn signIn;

    AppPreferences() {
    }

    public static AppPreferences getInstance() {
        return AppPreferencesHolder.instance;

    }

    /**
     * The flag defaults to true until setFirstRun writes a value, so a fresh install reports a
     * first run.
     */
    public static boolean isFirstRun() {
        return prefs.getBoolean( "key_first_run", true );
    }

    public static void setFirstRun( boolean isFirstRun ) {
        prefs.edit().putBoolean( "key_first_run", isFirstRun ).apply();
    }

    public void saveSignIn( ATSignIn signIn ) {
        // The flag and the JSON are written by two separate applies. The object is then cached so
        // that getSignIn returns it without parsing.
        putValue( "isSignIn", true );
        String json = JSON.toJSONString( signIn );
        putValue( "userInfo", json );
        this.signIn = signIn;
    }

    public ATSignIn getSignIn() {
        // Storage is read only when the cache is empty, which is after class load or after
        // clearSignIn. An empty or absent "userInfo" returns null and leaves the cache empty, so
        // the next call reads storage again.
        if (signIn == null) {
            String userInfo = (String) getValue( "userInfo", "" );
            if ( TextUtils.isEmpty( userInfo ) ){
                return null;
            }
            signIn = JSON.parseObject( userInfo, new SignInTypeReference(this) );
        }
        return signIn;
    }

    public void putValue( String key, Object defObj ) {
        if ( defObj == null ){
            throw new NullPointerException( "The default object can't be null!" );
        }
        // Dispatch is by simple class name. A value of any other type, such as Double, writes
        // nothing, although apply still runs.
        String simpleName = defObj.getClass().getSimpleName();
        SharedPreferences.Editor editor = prefs.edit();
        if ( "String".equals( simpleName ) ){
            editor.putString( key, (String) defObj );
        }else if ( "Integer".equals( simpleName ) ){
            editor.putInt( key, (Integer) defObj );
        }else if ( "Boolean".equals( simpleName ) ){
            editor.putBoolean( key, (Boolean) defObj );
        }else if ( "Float".equals( simpleName ) ){
            editor.putFloat( key, (Float) defObj );
        }else if ( "Long".equals( simpleName ) ){
            editor.putLong( key, (Long) defObj );
        }
        editor.apply();
    }

    public Object getValue( String key, Object defObj ) {
        if ( defObj == null ){
            throw new NullPointerException( "The default object can't be null!" );
        }
        String simpleName = defObj.getClass().getSimpleName();
        if ( "String".equals( simpleName ) ){
            return prefs.getString( key, (String) defObj );
        }else if ( "Integer".equals( simpleName ) ){
            return prefs.getInt( key, (Integer) defObj );
        }else if ( "Boolean".equals( simpleName ) ){
            return prefs.getBoolean( key, (Boolean) defObj );
        }else if ( "Float".equals( simpleName ) ){
            return prefs.getFloat( key, (Float) defObj );
        }else if ( "Long".equals( simpleName ) ){
            return prefs.getLong( key, (Long) defObj );
        }
        // A default of an unsupported type falls through to null instead of throwing.
        return null;
    }

    public void clearSignIn() {
        // The cache is cleared first so that getSignIn reads the blanked "userInfo" and returns
        // null.
        this.signIn = null;
        this.putValue( "isSignIn", false );
        this.putValue( "userInfo", "" );
        this.putValue( "nickName", "" );
        this.putValue( "name", "" );
        this.putValue( "modifyEmail", "" );
        this.putValue( "gender", "" );
        this.putValue( "birthday", "" );
        ImageFileUtil.clear();
    }

    public void clearNoLoginTravellerInfo() {
        this.putValue( "nologintravellerInfo", "" );
    }

    public <T> void saveObject(Class<?> clz, T t) {
        if (clz != null && t!= null) {
            // The key is the fully qualified class name, so getObject(clz.getName(), clz) reads
            // the value back. A later save for the same class overwrites it.
            String key = clz.getName();
            String json = JSON.toJSONString(t);
            this.putValue( key, json );
        }
    }

    /**
     * Stores the value as JSON under the given key; a null value stores nothing.
     */
    public void putObject( String key, Object value ) {
        if ( value != null ) {
            this.putValue( key, JSON.toJSONString( value ) );
        }
    }

    /**
     * Reads back a value written by putObject; null when the key holds nothing.
     */
    public <T> T getObject( String key, Class<T> clz ) {
        // A String default selects getString, so this key must have been written as text, as
        // putObject does.
        String json = (String) getValue( key, "" );
        if ( TextUtils.isEmpty( json ) ){
            return null;
        }
        return JSON.parseObject( json, clz );
    }

}
