/*
 * Stand-in for the PDF viewer library com.joanzapata.pdfview (no registry serves it): it renders
 * no pages but shows the file's name and its page count (the "/Type /Page" objects in its bytes)
 * as text.
 */
package com.joanzapata.pdfview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends TextView {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public class Configurator {
        private final File file;

        private Configurator(File file) {
            this.file = file;
        }

        // Page, minimap and swipe settings have nothing to act on in a text view.
        public Configurator defaultPage(int page) {
            return this;
        }

        public Configurator showMinimap(boolean showMinimap) {
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            return this;
        }

        public void load() {
            setText(file.getName() + "\n" + countPages(file) + " pages");
        }
    }

    private static String countPages(File file) {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; )
                bytes.write(buffer, 0, n);
            Matcher matcher = PAGE.matcher(bytes.toString("ISO-8859-1"));
            int count = 0;
            while (matcher.find())
                count++;
            return String.valueOf(count);
        } catch (IOException e) {
            return "?";
        }
    }
}
