/*
 * Reads a download's status and byte progress from a DownloadManager by querying that download's
 * row by id. Each query opens a cursor, reads only the first row and closes the cursor in a
 * finally block. When no row is found, getStatus returns -1 and getProgress returns {-1, -1, 0}.
 */
package com.velvadex.velvadex.util;

import android.app.DownloadManager;
import android.database.Cursor;
import android.net.Uri;

import java.lang.reflect.Method;

/**
 * Queries the status and progress of a download from the DownloadManager.
 */
public class DownloadManagerHelper
{
    private DownloadManager downloadManager;

    private static boolean supportsBytesFlag = false;
    private static boolean supportsStatusFlag = false;

    private static Method bytesMethod = null;
    private static Method statusMethod = null;

    public final static Uri CONTENT_URI = Uri.parse("content://downloads/my_downloads");

    public DownloadManagerHelper(DownloadManager downloadManager)
    {
        this.downloadManager = downloadManager;
    }

    public int getStatus(long downloadId)
    {
        return queryIntColumn(downloadId, DownloadManager.COLUMN_STATUS);
    }

    public int[] getProgress(long downloadId)
    {
        // Layout is [0] bytes so far, [1] total bytes, [2] status; the defaults stay when the
        // query finds no row.
        int[] progress = new int[] { -1, -1, 0 };
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);

        Cursor cursor = null;

        try
        {
            cursor = downloadManager.query(query);
            if (cursor != null && cursor.moveToFirst())
            {
                // getColumnIndexOrThrow raises IllegalArgumentException if a byte column is
                // absent, while the status read below uses plain getColumnIndex.
                progress[0] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                progress[1] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                progress[2] = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }

        } finally
        {
            if (cursor != null) { cursor.close(); }
        }

        return progress;
    }

    private int queryIntColumn(long downloadId, String column)
    {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = null;

        try
        {
            cursor = downloadManager.query(query);
            if (cursor != null && cursor.moveToFirst())
            {
                int index = cursor.getColumnIndex(column);
                return cursor.getInt(index);
            }

        } finally
        {
            if (cursor != null) { cursor.close(); }
        }

        // Reached only when the cursor is null or has no rows; -1 is the not-found value.
        return -1;
    }
}
