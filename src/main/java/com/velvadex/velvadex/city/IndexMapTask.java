/*
 * Builds, off the main thread, a map from each city's index letter to a position in the city list,
 * and passes the map to an IndexMapCallback on the main thread. Only the first list passed to
 * execute is read.
 */
package com.velvadex.velvadex.city;

import android.os.AsyncTask;

import com.velvadex.velvadex.model.ATCity;
import com.velvadex.velvadex.util.AppLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IndexMapTask extends AsyncTask<List<ATCity>, Void, Map<String, Integer>> {

    private IndexMapCallback callback;
    @Override
    protected Map<String, Integer> doInBackground(List<ATCity>... cities) {
        return buildIndexMap(cities);
    }

    @Override
    protected void onPostExecute(Map<String, Integer> indexMap) {
        deliverResult(indexMap);
    }

    public IndexMapTask(IndexMapCallback callback) {
        this.callback = callback;
    }

    /**
     * 构建索引Map
     *
     * @param cities
     */
    protected Map<String, Integer> buildIndexMap(List<ATCity>... cities) {
        // A null or empty list yields an empty map.
        Map<String, Integer> indexMap = new HashMap<>();// key -> 索引项 value -> 索引项在列表第一次出现时的位置  
        List<ATCity> datas = cities[0];
        if (datas == null) {
            return indexMap;
        }
        int size = datas.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                try {
                    ATCity city = datas.get(i);
                    if (city != null) {
                        String ci = city.getIndexLetter();
                        // At i = 0 the previous index clamps to 0 and last becomes a single space,
                        // so the first city's letter is recorded unless that letter is itself a
                        // single space.
                        int lastFirstVisibleItem = i - 1 < 0 ? 0 : i - 1;
                        ATCity lastCity = datas.get(lastFirstVisibleItem);

                        // A null previous city skips the entry, and a null city is skipped
                        // entirely.
                        if (lastCity != null) {
                            String last = i - 1 >= 0 ? lastCity.getIndexLetter() : " ";
                            // A letter is stored each time it differs from the previous city's
                            // letter. Example: letters A, A, B, A give A→3 and B→2, because the
                            // later run of A overwrites 0; a list grouped by letter keeps the
                            // first position of each group.
                            if (!last.equals(ci)) {
                                indexMap.put(ci, i);
                            }
                        }
                    }
                } catch (IndexOutOfBoundsException e) {
                   AppLog.error(e.toString());
                }
            }
        }
        return indexMap;
    }

    protected void deliverResult(Map<String, Integer> indexMap) {
        super.onPostExecute(indexMap);
        // 回调  
        this.callback.onIndexMapReady(indexMap);
    }
}
