package com.telrelix.gamecenter.sdk.offline;

import android.content.Context;

import com.telrelix.gamecenter.sdk.offline.util.LocalizeManager;
import com.telrelix.gamecenter.sdk.offline.util.Logger;

import java.io.InputStream;

/**
 * The localization table is loaded lazily from assets/localize.xml on first use.
 */
public class LocalizeUtil
{
    public static final String getLocalizedString(final Context context, final String name)
    {
        try
        {
            if (LocalizeManager.getInstance(context) == null)
            {
                final InputStream inputStream = LocalizeUtil.class.getClassLoader().getResourceAsStream("assets/localize.xml");
                LocalizeManager.getInstance(context, inputStream);

                inputStream.close();
            }
            return LocalizeManager.getInstance(context).getString(name);
        }
        catch (final Exception e)
        {
            Logger.logException(e);
        }

        // On any failure, null is returned.
        return null;
    }
}
