/*
 * Stand-in backend server for the app: the pictures and documents it serves, drawn in code when
 * they are asked for (language and program badges, lesson diagrams, certificates as PNG and PDF),
 * so that no binary file lives in the repository.
 */
package backend;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageOutputStream;

/**
 * Draws the server's images with java.awt in headless mode. Text is drawn when a font is
 * available; without one the shapes are drawn alone.
 */
final class Drawing {

    private static final Color INK = new Color(0x26, 0x32, 0x38);
    private static final Color ACCENT = new Color(0xF8, 0x98, 0x20);

    static {
        if (System.getProperty("java.awt.headless") == null) {
            System.setProperty("java.awt.headless", "true");
        }
    }

    private Drawing() {
    }

    /**
     * A square badge of the given colour (hex "RRGGBB") with the text in white.
     */
    static byte[] badge(String text, String hexColour, int size) throws IOException {
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = start(image);
        g.setColor(parseColour(hexColour, ACCENT));
        g.fillRoundRect(0, 0, size, size, size / 4, size / 4);
        g.setColor(Color.WHITE);
        String label = text == null || text.isEmpty() ? "?" : text;
        drawCentred(g, label, size / 2, size / 2, size, Font.BOLD, Math.max(10, size / Math.max(3, label.length())));
        g.dispose();
        return png(image);
    }

    /**
     * A left-to-right flow of labelled boxes joined by arrows. The box at index active (or none
     * when it is out of range) is filled with the accent colour.
     */
    static byte[] diagramPng(List<String> steps, int active) throws IOException {
        return png(diagram(steps, active));
    }

    /**
     * The same flow as an animated GIF that lights each box in turn, one second each.
     */
    static byte[] diagramGif(List<String> steps) throws IOException {
        List<BufferedImage> frames = new ArrayList<>();
        for (int i = 0; i < Math.max(1, steps.size()); i++) {
            BufferedImage argb = diagram(steps, i);
            BufferedImage rgb = new BufferedImage(argb.getWidth(), argb.getHeight(), BufferedImage.TYPE_INT_RGB);
            Graphics2D g = rgb.createGraphics();
            g.drawImage(argb, 0, 0, null);
            g.dispose();
            frames.add(rgb);
        }
        ImageWriter writer = ImageIO.getImageWritersByFormatName("gif").next();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ImageOutputStream out = ImageIO.createImageOutputStream(bytes)) {
            writer.setOutput(out);
            writer.prepareWriteSequence(null);
            for (BufferedImage frame : frames) {
                ImageTypeSpecifier type = ImageTypeSpecifier.createFromRenderedImage(frame);
                IIOMetadata metadata = writer.getDefaultImageMetadata(type, null);
                String format = metadata.getNativeMetadataFormatName();
                IIOMetadataNode root = (IIOMetadataNode) metadata.getAsTree(format);
                IIOMetadataNode control = child(root, "GraphicControlExtension");
                control.setAttribute("disposalMethod", "none");
                control.setAttribute("userInputFlag", "FALSE");
                control.setAttribute("transparentColorFlag", "FALSE");
                control.setAttribute("delayTime", "100");
                control.setAttribute("transparentColorIndex", "0");
                IIOMetadataNode loop = new IIOMetadataNode("ApplicationExtension");
                loop.setAttribute("applicationID", "NETSCAPE");
                loop.setAttribute("authenticationCode", "2.0");
                loop.setUserObject(new byte[]{1, 0, 0});
                child(root, "ApplicationExtensions").appendChild(loop);
                metadata.setFromTree(format, root);
                writer.writeToSequence(new IIOImage(frame, null, metadata), null);
            }
            writer.endWriteSequence();
        } finally {
            writer.dispose();
        }
        return bytes.toByteArray();
    }

    /**
     * A certificate of completion as a PNG. A sample carries a diagonal "SAMPLE" mark.
     */
    static byte[] certificatePng(String name, String language, String date, String id, boolean sample)
            throws IOException {
        int w = 1200;
        int h = 850;
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = start(image);
        g.setColor(new Color(0xFF, 0xFB, 0xF2));
        g.fillRect(0, 0, w, h);
        g.setColor(ACCENT);
        g.setStroke(new BasicStroke(14));
        g.drawRect(30, 30, w - 60, h - 60);
        g.setColor(INK);
        g.setStroke(new BasicStroke(3));
        g.drawRect(55, 55, w - 110, h - 110);
        drawCentred(g, "Certificate of Completion", w / 2, 190, w, Font.BOLD, 58);
        drawCentred(g, "This certifies that", w / 2, 300, w, Font.PLAIN, 30);
        g.setColor(ACCENT.darker());
        drawCentred(g, name, w / 2, 390, w - 160, Font.BOLD, 64);
        g.setColor(INK);
        drawCentred(g, "has completed the course", w / 2, 480, w, Font.PLAIN, 30);
        drawCentred(g, language, w / 2, 560, w - 160, Font.BOLD, 48);
        drawCentred(g, "Date: " + date, w / 2, 680, w, Font.PLAIN, 26);
        drawCentred(g, "Certificate no. " + id, w / 2, 730, w, Font.PLAIN, 22);
        if (sample) {
            Graphics2D mark = (Graphics2D) g.create();
            mark.setColor(new Color(200, 40, 40, 90));
            mark.setTransform(AffineTransform.getRotateInstance(-Math.PI / 8, w / 2.0, h / 2.0));
            drawCentred(mark, "SAMPLE", w / 2, h / 2, w, Font.BOLD, 200);
            mark.dispose();
        }
        g.dispose();
        return png(image);
    }

    /**
     * The same certificate as a one-page PDF (A4 landscape) with the standard Helvetica fonts.
     */
    static byte[] certificatePdf(String name, String language, String date, String id) {
        StringBuilder text = new StringBuilder();
        text.append(line("F2", 40, 421, 440, "Certificate of Completion"));
        text.append(line("F1", 20, 421, 370, "This certifies that"));
        text.append(line("F2", 36, 421, 320, name));
        text.append(line("F1", 20, 421, 270, "has completed the course"));
        text.append(line("F2", 30, 421, 225, language));
        text.append(line("F1", 14, 421, 140, "Date: " + date));
        text.append(line("F1", 12, 421, 115, "Certificate no. " + id));
        String stream = "1 0.6 0.13 RG 8 w 20 20 802 555 re S\n" + text;
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [3 0 R] /Count 1 >>");
        objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 842 595] /Contents 4 0 R"
                + " /Resources << /Font << /F1 5 0 R /F2 6 0 R >> >> >>");
        objects.add("<< /Length " + stream.getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n"
                + stream + "endstream");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica-Bold /Encoding /WinAnsiEncoding >>");
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // A centred text line: Helvetica's average glyph is about half the font size wide.
    private static String line(String font, int size, int centreX, int y, String value) {
        String safe = latin1(value).replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        int x = Math.max(30, centreX - (int) (safe.length() * size * 0.27));
        return "BT /" + font + " " + size + " Tf 0.15 0.2 0.22 rg " + x + " " + y + " Td (" + safe + ") Tj ET\n";
    }

    private static String latin1(String value) {
        StringBuilder out = new StringBuilder();
        for (char c : (value == null ? "" : value).toCharArray()) {
            out.append(c >= 32 && c < 256 ? c : '?');
        }
        return out.toString();
    }

    private static BufferedImage diagram(List<String> steps, int active) {
        int box = 170;
        int gap = 50;
        int n = Math.max(1, steps.size());
        int w = n * box + (n - 1) * gap + 40;
        int h = 160;
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = start(image);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, w, h);
        g.setStroke(new BasicStroke(3));
        for (int i = 0; i < steps.size(); i++) {
            int x = 20 + i * (box + gap);
            g.setColor(i == active ? ACCENT : new Color(0xE3, 0xEA, 0xF2));
            g.fillRoundRect(x, 40, box, 80, 20, 20);
            g.setColor(INK);
            g.drawRoundRect(x, 40, box, 80, 20, 20);
            drawCentred(g, steps.get(i), x + box / 2, 80, box - 12, Font.BOLD, 22);
            if (i < steps.size() - 1) {
                int ax = x + box + 6;
                g.drawLine(ax, 80, ax + gap - 12, 80);
                g.fillPolygon(new int[]{ax + gap - 12, ax + gap - 24, ax + gap - 24}, new int[]{80, 72, 88}, 3);
            }
        }
        g.dispose();
        return image;
    }

    private static Graphics2D start(BufferedImage image) {
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        return g;
    }

    // Shrinks the font until the text fits maxWidth, then centres it on (cx, cy).
    private static void drawCentred(Graphics2D g, String text, int cx, int cy, int maxWidth, int style, int size) {
        if (text == null || text.isEmpty()) {
            return;
        }
        try {
            int s = size;
            Font font = new Font(Font.SANS_SERIF, style, s);
            FontMetrics metrics = g.getFontMetrics(font);
            while (s > 8 && metrics.stringWidth(text) > maxWidth) {
                s--;
                font = new Font(Font.SANS_SERIF, style, s);
                metrics = g.getFontMetrics(font);
            }
            g.setFont(font);
            g.drawString(text, cx - metrics.stringWidth(text) / 2, cy + (metrics.getAscent() - metrics.getDescent()) / 2);
        } catch (Throwable noFont) {
            // No font on this machine: the picture keeps its shapes only.
        }
    }

    private static Color parseColour(String hex, Color fallback) {
        try {
            return new Color(Integer.parseInt(hex.replace("#", ""), 16));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static byte[] png(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static IIOMetadataNode child(IIOMetadataNode root, String name) {
        for (int i = 0; i < root.getLength(); i++) {
            if (root.item(i).getNodeName().equalsIgnoreCase(name)) {
                return (IIOMetadataNode) root.item(i);
            }
        }
        IIOMetadataNode node = new IIOMetadataNode(name);
        root.appendChild(node);
        return node;
    }
}
