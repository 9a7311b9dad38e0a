// Stand-in for the Android PDF viewer library (a renderer): shows the first page of a local PDF through
// android.graphics.pdf.PdfRenderer, or the file's name when the page cannot be rendered.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;

public class PDFView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private File file;
    private Bitmap page;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(14 * context.getResources().getDisplayMetrics().density);
        paint.setColor(Color.DKGRAY);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** The file last loaded, or null. */
    public File getFile() {
        return file;
    }

    public class Configurator {
        private final File source;

        private Configurator(File source) {
            this.source = source;
        }

        public void load() {
            file = source;
            // Rendering happens at once on the calling thread, unlike the library, whose load
            // decodes the document in a background task.
            page = renderFirstPage(source);
            invalidate();
        }
    }

    private static Bitmap renderFirstPage(File source) {
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(source, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            if (renderer.getPageCount() == 0) return null;
            try (PdfRenderer.Page first = renderer.openPage(0)) {
                if (first.getWidth() <= 0 || first.getHeight() <= 0) return null;
                Bitmap bitmap = Bitmap.createBitmap(first.getWidth(), first.getHeight(), Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                first.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                return bitmap;
            }
        } catch (Exception | LinkageError e) {
            // Missing, unreadable or unrenderable file: the name is drawn instead.
            return null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (page != null) {
            // Fit the page to the view's width, keeping its proportions.
            int width = getWidth();
            int height = width * page.getHeight() / page.getWidth();
            canvas.drawBitmap(page, null, new Rect(0, 0, width, height), paint);
        } else if (file != null) {
            // A file that cannot be rendered shows its name here; the library instead reports the
            // failure to its error listener.
            canvas.drawText(file.getName(), getPaddingLeft(), getPaddingTop() - paint.ascent(), paint);
        }
    }
}
