package com.zenverex.max;

import static org.junit.Assert.*;

import android.content.Intent;

import com.zenverex.max.api.db.DatabaseManager;
import com.zenverex.max.data.bean.DownloadEpisode;
import com.zenverex.max.dservice.mservice.DownloadService;
import com.zenverex.max.dservice.mservice.MovieDownloadItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    @Rule
    public ApiStub api = new ApiStub();

    @Test
    public void scratch() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "dl");
        dir.mkdirs();
        MovieDownloadItem item = new MovieDownloadItem();
        item.url = api.server.getBaseUrl() + "media/hls/20111/index.m3u8";
        item.path = dir.getAbsolutePath();
        item.name = "201&&20111&&Harbor&&Low Tide.";
        item.movieId = "20111";
        item.type = 3;
        item.videoFrom = 1;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadService.class);
        intent.setAction(DownloadService.ACTION_ADD);
        intent.putExtra("", item);
        Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1);
        ApiStub.await(() -> false);
        System.out.println("FILES " + Arrays.toString(dir.list()));
        for (File f : dir.listFiles()) System.out.println(f + " " + f.length() + " " + Arrays.toString(f.list()));
    }
}
