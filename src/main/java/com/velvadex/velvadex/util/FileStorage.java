/*
 * Writes, reads and deletes text files in the app's private files directory. The last writer and
 * reader opened are kept in static fields, so closeStreams can close any stream left open when a
 * write or read threw before its own close call.
 */
package com.velvadex.velvadex.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class FileStorage
{
    private static BufferedWriter writer;
    private static BufferedReader reader;

    public static void writeFile(Context context, String filename, String content) throws IOException
    {
        // MODE_PRIVATE replaces any existing file of that name rather than appending to it.
        writer = new BufferedWriter(new OutputStreamWriter(context.openFileOutput(filename, Context.MODE_PRIVATE)));
        writer.write(content);
        writer.close();
    }

    public static String readFile(Context context, String filename) throws IOException
    {
        StringBuilder body = new StringBuilder();
        reader = new BufferedReader(new InputStreamReader(context.openFileInput(filename)));
        String nextLine;

        while ((nextLine = reader.readLine()) != null)
        {
            // readLine strips line breaks and none are added back, so "a\nb" comes back as "ab".
            body.append(nextLine);
        }

        reader.close();
        return body.toString();
    }

    public static void deleteFile(Context context, String filename)
    {
        File file = new File(context.getFilesDir(), filename);
        // The boolean result of delete is ignored, so a missing file passes silently.
        file.delete();
    }

    public static void closeStreams()
    {
        if (writer != null)
        {
            try
            {
                writer.close();
            } catch (IOException e)
            {
                AppLog.error(e.toString());
            }

        }

        if (reader != null)
        {
            try
            {
                reader.close();
            } catch (IOException e)
            {
                AppLog.error(e.toString());
            }
        }
    }

}
