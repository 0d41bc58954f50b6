/*
 * Request entry points for the app's API. get posts to the base address through the three-argument
 * NetworkClient.request. Each other method builds one fixed endpoint URL and issues a GET through
 * the four-argument form. The callback's configure supplies the parameters and receives the parsed
 * result or error.
 */
package com.elvatix.shangyi.tool.http;

import android.content.Context;

public class ApiClient {
	public static <T> void get(Context ctx, Class<T> clazz,
							   NetworkClient.ResultCallback callback) {
		// This goes out as a non-multipart POST rather than a GET.
		NetworkClient.request(ctx, clazz, callback);
	}

	public static <T> void getInfoList(Context ctx, Class<T> clazz,
								   NetworkClient.ResultCallback callback, String typeName, String pageIndex) {
		// Path segments are appended as given: typeName "news" and pageIndex "2" give
		// .../getinfolist/news/2.
		String url = "http://api.commodity.example:18889/api/getinfolist/" + typeName + "/" + pageIndex;
		NetworkClient.request(ctx, url, clazz, callback);
	}

	public static <T> void getPinganReg(Context ctx, Class<T> clazz,
									NetworkClient.ResultCallback callback) {
		String url = "http://api.commodity.example:18889/api/getPinganReg";
		NetworkClient.request(ctx, url, clazz, callback);
	}

	public static <T> void getPinganBind(Context ctx, Class<T> clazz,
										NetworkClient.ResultCallback callback) {
		String url = "http://api.commodity.example:18889/api/getPinganBind";
		NetworkClient.request(ctx, url, clazz, callback);
	}

	public static <T> void getBanner(Context ctx, Class<T> clazz,
										NetworkClient.ResultCallback callback) {
		String url = "http://api.commodity.example:18889/api/getBanner";
		NetworkClient.request(ctx, url, clazz, callback);
	}

	public static <T> void getIndexInfo(Context ctx, Class<T> clazz,
									NetworkClient.ResultCallback callback) {
		String url = "http://api.commodity.example:18889/api/getindexinfo";
		NetworkClient.request(ctx, url, clazz, callback);
	}

	public static <T> void getLoadingImage(Context ctx, Class<T> clazz,
									   NetworkClient.ResultCallback callback) {
		String url = "http://api.commodity.example:18889/api/getLoadingImg";
		NetworkClient.request(ctx, url, clazz, callback);
	}

	public static <T> void getWh(Context ctx, Class<T> clazz,
										NetworkClient.ResultCallback callback) {
		String url = "http://api.commodity.example:18889/api/getWh";
		NetworkClient.request(ctx, url, clazz, callback);
	}

}
