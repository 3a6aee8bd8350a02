/*
 * Checks the file download service end to end under Robolectric, against the test server that is
 * started once for the class. setUp stores the content list from a JSON file in the app database
 * and registers one receiver that appends the service's local broadcasts to a shared list. The
 * test queues a four-file job and runs the queued work to completion. It then checks the files
 * written under app-files, the order and counts of the recorded broadcasts, and the downloaded
 * flags in the database. Of the four files, one valid badge and one valid video succeed, and the
 * other two fail.
 */
package com.selnera.core.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.room.Room;

import com.google.gson.Gson;
import com.selnera.core.QueuedWorkKt;
import com.selnera.core.TestServer;
import com.selnera.core.api.BookDeserializer;
import com.selnera.core.api.BooleanSerializerDeserializer;
import com.selnera.core.api.ContentListDeserializer;
import com.selnera.core.db.SelneraDb;
import com.selnera.core.db.entity.ContentFileEntity;
import com.selnera.core.di.NetworkModule;
import com.selnera.core.model.ContentFile;
import com.selnera.core.model.ContentFileType;
import com.selnera.core.model.ContentList;

import java.io.File;
import java.io.FileReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The download service, injected by the app, fetching from the server stand-in's files.
 */
@RunWith(RobolectricTestRunner.class)
public class FileDownloadServiceTest {

    @BeforeClass
    public static void startServer() {
        TestServer.INSTANCE.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.INSTANCE.stop();
    }

    /**
     * This is Robolectric's application. Its files dir is where the service writes and where the
     * assertions read.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private SelneraDb db;
    /**
     * The receiver fills this in arrival order. The assertions read its first and last entries by
     * position.
     */
    private final List<Intent> broadcasts = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        QueuedWorkKt.forgetEnqueuers();
        // The app's database file; the content list is stored as the content preparation stores it.
        db = Room.databaseBuilder(app, SelneraDb.class, "selnera.db").allowMainThreadQueries().build();
        // The Gson comes from the app's own network module with the same three adapters, so the
        // JSON file decodes into a ContentList as an API response would.
        NetworkModule module = new NetworkModule();
        Gson gson = module.provideGson(new BooleanSerializerDeserializer(), new ContentListDeserializer(), new BookDeserializer());
        // The path is relative to the test working directory. Try-with-resources closes the reader
        // even if parsing or saving throws.
        try (FileReader reader = new FileReader("stubs/server/data/content_list.json")) {
            db.contentListDao().saveContentList(gson.fromJson(reader, ContentList.class));
        }
        // One filter holds all four actions, so a single receiver records them interleaved in the
        // order they arrive.
        IntentFilter filter = new IntentFilter(FileDownloadService.ACTION_FILE_DOWNLOAD_BEGIN);
        filter.addAction(FileDownloadService.ACTION_FILE_DOWNLOAD);
        filter.addAction(FileDownloadService.ACTION_FILE_DOWNLOAD_ERROR);
        filter.addAction(FileDownloadService.ACTION_FILE_DOWNLOAD_END);
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        }, filter);
    }

    @After
    public void tearDown() {
        db.close();
    }

    @Test
    public void j22_fileDownloadService() throws Exception {
        // The four files are one valid badge, one whose name steps out of the badges folder, one
        // valid video and one the server lacks. This mix gives the 2 successes and 2 errors
        // asserted below.
        ArrayList<ContentFile> files = new ArrayList<>();
        files.add(new ContentFile(ContentFileType.BADGE, "badge_reader.png", new Date()));
        files.add(new ContentFile(ContentFileType.BADGE, "../outside.png", new Date()));
        files.add(new ContentFile(ContentFileType.SPUTNIK, "egg_moon.mp4", new Date()));
        files.add(new ContentFile(ContentFileType.SPUTNIK, "not_on_server.mp4", new Date()));
        // Version 4 is the same number later passed to getContentFiles to count the downloaded
        // rows.
        Intent work = new Intent()
                .putParcelableArrayListExtra(FileDownloadService.EXTRA_FILES_TO_DOWNLOAD, files)
                .putExtra(FileDownloadService.EXTRA_VERSION, 4);

        // Queued as the app queues it; the platform hands it to the declared service's worker thread.
        FileDownloadService.enqueueWork(app, work);
        // Drives the queued job to completion before any assertion reads files, broadcasts or
        // rows.
        QueuedWorkKt.runQueuedWork(1000);

        // Files land under app-files in a folder per type: badges for BADGE and sputniks for
        // SPUTNIK.
        File storage = new File(app.getFilesDir(), "app-files");
        // The stored badge must equal the server's copy byte for byte, so a partial write fails
        // here.
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/data/files/badges/badge_reader.png").toPath()),
                Files.readAllBytes(new File(storage, "badges/badge_reader.png").toPath()));
        assertTrue(new File(storage, "sputniks/egg_moon.mp4").isFile());
        // The ../ name must not produce a file one level up, beside the badges folder.
        assertFalse(new File(storage, "outside.png").exists());

        List<String> actions = new ArrayList<>();
        for (Intent intent : broadcasts) actions.add(intent.getAction());
        // BEGIN comes first and END last, with the per-file broadcasts between them in any order.
        assertEquals(FileDownloadService.ACTION_FILE_DOWNLOAD_BEGIN, actions.get(0));
        assertEquals(FileDownloadService.ACTION_FILE_DOWNLOAD_END, actions.get(actions.size() - 1));
        // There is one DOWNLOAD per success and one ERROR per failure, so 2 + 2 for the four
        // files.
        assertEquals(2, actions.stream().filter(FileDownloadService.ACTION_FILE_DOWNLOAD::equals).count());
        assertEquals(2, actions.stream().filter(FileDownloadService.ACTION_FILE_DOWNLOAD_ERROR::equals).count());
        Intent end = broadcasts.get(broadcasts.size() - 1);
        // END carries 2 actual out of 4 total. The -1 default makes a missing extra fail the
        // check.
        assertEquals(2, end.getIntExtra(FileDownloadService.EXTRA_ACTUAL_FILE_DOWNLOAD_COUNT, -1));
        assertEquals(4, end.getIntExtra(FileDownloadService.EXTRA_TOTAL_FILE_DOWNLOAD_COUNT, -1));

        int downloaded = 0;
        // These are the version 4 rows whose downloaded flag the service set. Their count of 2
        // matches the actual count in END.
        for (ContentFileEntity file : db.contentListDao().getContentFiles(4))
            if (file.getDownloaded()) downloaded++;
        assertEquals(2, downloaded);
    }
}
