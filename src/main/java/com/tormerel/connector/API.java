package com.tormerel.connector;

public class API {
	
	public static String
	
	defaultPhotoCorrupt 		= "file:///android_asset/photo_corrupt.png",

	notesInsert					= "http://app-server.example/dev/api/v7/notes_insert.php",
	notesSelect					= "http://app-server.example/dev/api/v7/notes_select.php",
	notesUpdate					= "http://app-server.example/dev/api/v7/notes_update.php",
	notesDelete					= "http://app-server.example/dev/api/v7/notes_delete.php",
	
	diaryInsert					= "http://app-server.example/dev/api/v7/diary_insert.php",
	diarySelect					= "http://app-server.example/dev/api/v7/diary_select.php",
	diaryUpdate					= "http://app-server.example/dev/api/v7/diary_update.php",
	diaryDelete					= "http://app-server.example/dev/api/v7/diary_delete.php",

	settingsUpdate				= "http://app-server.example/dev/api/v7/settings_update.php",
	settingsReset				= "http://app-server.example/dev/api/v7/settings_reset.php",
	
	userSignUp					= "http://app-server.example/dev/api/v7/user_signup.php",
	userSignIn					= "http://app-server.example/dev/api/v7/user_signin.php",
	userUpdate					= "http://app-server.example/dev/api/v7/user_update.php",
	userSearch					= "http://app-server.example/dev/api/v7/user_search.php",
	userBrowser					= "http://app-server.example/dev/api/v7/user_browser.php",
	userAuthen					= "http://app-server.example/dev/api/v7/user_authen.php",
	
	wifisInsert					= "http://app-server.example/dev/api/v7/wifi/wifi_insert.php",
	wifisSelect					= "http://app-server.example/dev/api/v7/wifi/wifi_select.php",
	wifisCheck					= "http://app-server.example/dev/api/v7/wifi/wifi_check.php",
	wifisUpdate					= "http://app-server.example/dev/api/v7/wifi/wifi_update.php";
}
