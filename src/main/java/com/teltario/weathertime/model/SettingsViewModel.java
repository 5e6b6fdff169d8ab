/*
 * Keeps one LiveData per settings page id and fills it from the weather repository on a background
 * task. getPageData creates the LiveData for an id and starts a load only the first time that id
 * is asked for. reloadPage and reloadAll start further loads that write into the same map.
 * PageLoader reads the repository in doInBackground, then in onPostExecute sets each result into
 * the LiveData for its id. The AppInitializer is started in the constructor and stopped when the
 * ViewModel is cleared.
 */
package com.teltario.weathertime.model;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.os.AsyncTask;

import com.teltario.weathertime.data.WeatherRepository;
import com.teltario.weathertime.data.entity.PageInfo;
import com.teltario.weathertime.util.AppInitializer;
import com.teltario.weathertime.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SettingsViewModel extends AndroidViewModel {

    /**
     * Created lazily by the public methods before any load starts, because PageLoader keeps this
     * reference and writes into it.
     */
    private  HashMap<Integer, MutableLiveData<PageInfo>> pageLiveData;
    private Application application;

    public SettingsViewModel(Application application) {
        super(application);
        this.application = application;
        AppInitializer.init(application);

    }

    private void loadPages(Application application, int pageId) {
        new PageLoader(application, pageLiveData, pageId).execute();
    }

    /**
     * Example: the first getPageData(3) stores an empty LiveData and starts one load. A second
     * call returns the same object without loading again, and observers get the page once the task
     * publishes it.
     */
    public LiveData<PageInfo> getPageData(int pageId) {
        if (pageLiveData == null) {
            pageLiveData = new HashMap<>();
        }
        MutableLiveData<PageInfo> page = pageLiveData.get(pageId);
        if (page == null) {
            page = new MutableLiveData<>();
            pageLiveData.put(pageId, page);
            loadPages(application, pageId);
        }
        return page;
    }

    public void reloadAll() {
        Logger.log("SettingsViewModel", "Reload data");
        if (pageLiveData == null) {
            pageLiveData = new HashMap<>();
        }
        // Passing -1 makes PageLoader reload every page the repository holds instead of one id.
        loadPages(application, -1);
    }

    /**
     * Returns the last value published for the id, or null when the id was never requested or its
     * load has not finished.
     */
    public PageInfo getPageInfo(int id) {
        if (pageLiveData != null) {
            LiveData<PageInfo> pageInfo = pageLiveData.get(id);
            if (pageInfo != null) {
                Logger.log("SettingsViewModel", "Get page info numberId = " + id);
                return pageInfo.getValue();
            }
        }
        return null;
    }

    public void reloadPage(int id) {
        Logger.log("SettingsViewModel", "Reload data");
        if (pageLiveData == null) {
            pageLiveData = new HashMap<>();
        }
        loadPages(application, id);

    }

    @Override
    protected void onCleared() {
        super.onCleared();
        AppInitializer.stop();
    }

    static class PageLoader extends AsyncTask<Void, Integer, List<PageInfo>> {

        private WeatherRepository repository;
        private  HashMap<Integer, MutableLiveData<PageInfo>> pageLiveData;
        private int pageId;
        // a negative page id means every stored page is reloaded
        private boolean fetchAll;

        PageLoader(Application app, HashMap<Integer, MutableLiveData<PageInfo>> pageLiveData, int pageId) {
            repository = WeatherRepository.init(app);
            this.pageLiveData = pageLiveData;
            this.pageId = pageId;
        }

        /**
         * For a full reload, the repository's page list only supplies the ids, which are passed to
         * getPages to read the pages again. Otherwise the list holds the single page, or is empty
         * when getPage returns null.
         */
        protected List<PageInfo> fetchInBackground(Void... voids) {

            if (fetchAll) {
                List<PageInfo> info = repository.getAllPages();
                Integer[] ids = new Integer[info.size()];
                for (int i = 0; i < info.size(); i++) {
                    ids[i] = info.get(i).getNumberId();
                }
                return repository.getPages(ids);

            } else {
                List<PageInfo> infos = new ArrayList<>();
                PageInfo info = repository.getPage(pageId);
                if (info != null) {
                    infos.add(info);
                }
                return infos;
            }
        }

        protected void publishPages(List<PageInfo> pages) {
            super.onPostExecute(pages);
            if (pages == null) {
                return;
            }

            for (PageInfo page : pages) {
                // A page with no LiveData yet, such as one found by a full reload, gets a new
                // entry, so a later getPageData call returns it without starting another load.
                int pageId = page.getNumberId();
                MutableLiveData<PageInfo> live = pageLiveData.get(pageId);
                if (live == null) {
                    live = new MutableLiveData<>();
                }
                live.setValue(page);
                pageLiveData.put(pageId, live);
            }
        }

        @Override
        protected List<PageInfo> doInBackground(Void... voids) {
            return fetchInBackground(voids);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // This is set on the main thread before doInBackground runs, so fetchInBackground
            // already sees the final value.
            fetchAll = pageId < 0;
        }

        @Override
        protected void onPostExecute(List<PageInfo> pageInfoList) {
            publishPages(pageInfoList);
        }
    }
}
