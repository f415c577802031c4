/*
 * Talks to three push endpoints built on AdKeyUtil.server, each posting the shared parameters. Two
 * of them add a message id as "msgId" and return the raw response text, or "" on failure. The
 * notice fetch reads a "data" object and saves its "switch" flag as need_notify in the "configs"
 * preferences. It then parses "message_list" into Notice objects and caches the whole response in
 * "u_data2" under "notify_", so a later failed request can reuse it.
 */
package com.telrelix.gamecenter.sdk.offline.api2;

import android.content.Context;
import android.content.SharedPreferences;

import com.telrelix.gamecenter.sdk.offline.config.AdKeyUtil;
import com.telrelix.gamecenter.sdk.offline.models.Notice;
import com.telrelix.gamecenter.sdk.offline.util.HttpClient;
import com.telrelix.gamecenter.sdk.offline.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public final class PushRequest extends BaseRequest
{
	public PushRequest( Context context )
	{
		super( context );
	}

	/**
	 * Posts msgId to /game/pushMsgOpen and returns the response as text. A null response throws in
	 * the log line, which leaves the result as "".
	 */
	public final String openPushMessage( int msgId )
	{
		String msg = "";
		List<BasicNameValuePair> params;
		String urlString = AdKeyUtil.server + "/game/pushMsgOpen";
		params = buildParams( urlString );
		params.add( new BasicNameValuePair( "msgId", String.valueOf( msgId ) ) );
		try
		{
			JSONObject response = HttpClient.post( urlString, params );

			Logger.logInfo( "debug", "pushMsgOpen" + response.toString() );

			msg = response.toString();
		}
		catch ( Exception ex )
		{
			Logger.logException( ex );
		}
		return msg;
	}

	/**
	 * Returns the notices parsed from the live response, or from the last cached copy when the
	 * post returns null. The list is empty if neither source is available.
	 */
	public final ArrayList<Notice> fetchNotices()
	{

		ArrayList<Notice> notices = new ArrayList<Notice>();
		ArrayList<BasicNameValuePair> params;
		String urlString = AdKeyUtil.server + "/bigbear/pushMsg";
		params = buildParams( urlString );
		try
		{
			JSONObject response = HttpClient.post( urlString, params );
			String json = null;
			if ( response == null )
			{
				// fall back to the last cached response
				Context c = this.context;
				if ( c != null )
				{
					SharedPreferences p = c.getSharedPreferences( "u_data2", Context.MODE_PRIVATE );
					json = p.getString( "notify_", null );
				}
				// If nothing is cached, json is null and the JSONObject constructor throws. The
				// exception is printed and response stays null.
				try
				{
					response = new JSONObject( json );
				}
				catch ( Exception e )
				{
					e.printStackTrace();
				}

			}

			if ( response != null )
			{

				if ( response.has( "data" ) )
				{
					JSONObject obj = response.getJSONObject( "data" );

					if ( obj.has( "switch" ) )
					{
						// Only the value 1 turns notifications on; any other number stores false.
						boolean needNotify = obj.getInt( "switch" ) == 1;
						Context c = this.context;

						if ( c != null )
						{
							SharedPreferences p = c.getSharedPreferences( "configs", Context.MODE_PRIVATE );

							SharedPreferences.Editor ed = p.edit();
							ed.putBoolean( "need_notify", needNotify );

							ed.commit();
						}
					}
					if ( obj.has( "message_list" ) )
					{
						JSONArray array = obj.getJSONArray( "message_list" );

						if ( array != null )
						{
							final int size = array.length();

							for ( int i = 0; i < size; i++ )
							{
								JSONObject n_global = array.getJSONObject( i );
								// Entries for which Notice.parse2 returns null are skipped.
								Notice note = Notice.parse2( context, n_global );
								if ( note != null )
									notices.add( note );
							}
						}
					}

					// The response is written back under "notify_" after its "data" object was
					// handled, even when it came from the cache itself. A response without "data"
					// is not cached.
					Context c = this.context;
					String s = response.toString();
					if ( c != null && s != null )
					{
						SharedPreferences p = c.getSharedPreferences( "u_data2", Context.MODE_PRIVATE );

						SharedPreferences.Editor ed = p.edit();
						ed.putString( "notify_", s );

						ed.commit();
					}

				}
			}
		}
		catch ( Exception ex )
		{
			ex.printStackTrace();
		}
		return notices;
	}

	/**
	 * Works like openPushMessage but posts to /game/pushMessage. Returns the response text, or ""
	 * when the post fails or returns null.
	 */
	public final String fetchPushMessage( int msgId )
	{
		String msg = "";

		List<BasicNameValuePair> params;
		String urlString = AdKeyUtil.server + "/game/pushMessage";
		params = buildParams( urlString );
		params.add( new BasicNameValuePair( "msgId", String.valueOf( msgId ) ) );
		try
		{
			JSONObject response = HttpClient.post( urlString, params );

			Logger.logInfo( "debug", "pushMessage" + response.toString() );

			msg = response.toString();
		}
		catch ( Exception ex )
		{
			Logger.logException( ex );
		}
		return msg;
	}

}
