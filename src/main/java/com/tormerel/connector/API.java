package com.tormerel.connector;

/**
 * Central table of the placeholder asset and the server endpoints for notes, diary, settings, user
 * and wifi operations. The wifi endpoints sit in their own subfolder under the same base path.
 * Callers read these fields directly instead of building addresses themselves.
 */
public class API {
	
	public static String
	
	defaultPhotoCorrupt 		= "file:///android_asset/photo_corrupt.png",

	notesInsert					= "https://app-server.example/dev/api/v7/notes_insert.php",
	notesSelect					= "https://app-server.example/dev/api/v7/notes_select.php",
	notesUpdate					= "https://app-server.example/dev/api/v7/notes_update.php",
	notesDelete					= "https://app-server.example/dev/api/v7/notes_delete.php",
	
	diaryInsert					= "https://app-server.example/dev/api/v7/diary_insert.php",
	diarySelect					= "https://app-server.example/dev/api/v7/diary_select.php",
	diaryUpdate					= "https://app-server.example/dev/api/v7/diary_update.php",
	diaryDelete					= "https://app-server.example/dev/api/v7/diary_delete.php",

	settingsUpdate				= "https://app-server.example/dev/api/v7/settings_update.php",
	settingsReset				= "https://app-server.example/dev/api/v7/settings_reset.php",
	
	userSignUp					= "https://app-server.example/dev/api/v7/user_signup.php",
	userSignIn					= "https://app-server.example/dev/api/v7/user_signin.php",
	userUpdate					= "https://app-server.example/dev/api/v7/user_update.php",
	userSearch					= "https://app-server.example/dev/api/v7/user_search.php",
	userBrowser					= "https://app-server.example/dev/api/v7/user_browser.php",
	userAuthen					= "https://app-server.example/dev/api/v7/user_authen.php",
	
	wifisInsert					= "https://app-server.example/dev/api/v7/wifi/wifi_insert.php",
	wifisSelect					= "https://app-server.example/dev/api/v7/wifi/wifi_select.php",
	wifisCheck					= "https://app-server.example/dev/api/v7/wifi/wifi_check.php",
	wifisUpdate					= "https://app-server.example/dev/api/v7/wifi/wifi_update.php";
}
