/*
 * Renders text as a PDF417 barcode through the ZXing encoder. encode checks the format, applies
 * hints to the encoder and reads the margin and error level. encodeMatrix then builds the barcode
 * and orients and scales its module grid to fit the requested size. buildMatrix copies the grid
 * into a BitMatrix surrounded by the quiet zone.
 */
package barcode.pdf417;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.pdf417.encoder.PDF417;
import com.google.zxing.pdf417.encoder.Compaction;


import java.lang.reflect.Array;
import java.nio.charset.Charset;
import java.util.Map;


public final class Pdf417Writer implements Writer {
    private static BitMatrix buildMatrix(byte[][] mat, int quietZone) {
        // The quiet zone pads both ends of each axis. For example, a 100 by 20 grid with a quiet
        // zone of 30 gives a 160 by 80 matrix.
        BitMatrix matrix = new BitMatrix(mat[0].length + (quietZone * 2), mat.length + (quietZone * 2));
        matrix.clear();
        // Source rows are written from the bottom inner row upward, so the first row lands at the
        // bottom of the image.
        int buttomUp = (matrix.getHeight() - quietZone) - 1;
        int origBD = 0;
        while (origBD < mat.length) {
            byte[] origBits = mat[origBD];
            for (int L = 0; L < mat[0].length; L++) {
                if (origBits[L] == 1) {
                    matrix.set(L + quietZone, buttomUp);
                }
            }
            origBD++;
            buttomUp--;
        }
        return matrix;
    }

    private static BitMatrix encodeMatrix(PDF417 encoder, String contents, int errorLevel, int width, int height, int quietZone) throws WriterException {
        encoder.generateBarcodeLogic(contents, errorLevel);
        // Each module is one unit wide and four rows tall in this first, unscaled pass.
        byte[][] unscaledBitMatrix = encoder.getBarcodeMatrix().getScaledMatrix(1, 4);
        boolean rotated = false;
        // Rotates when the requested box is portrait but the barcode grid is not, or the other way
        // round.
        if ((height > width) != (unscaledBitMatrix[0].length < unscaledBitMatrix.length)) {
            unscaledBitMatrix = rotateMatrix(unscaledBitMatrix);
            rotated = true;
        }
        // The scale is the smaller whole ratio. For example, width 400 over 100 columns gives 4
        // and height 200 over 60 rows gives 3, so 3 is used.
        int scale = width / unscaledBitMatrix[0].length;
        int scale2 = height / unscaledBitMatrix.length;
        if (scale < scale2) {
            scale2 = scale;
        }
        // At a scale of 1 or less the unscaled grid is used, so the result can be larger than the
        // requested size.
        if (scale2 <= 1) {
            return buildMatrix(unscaledBitMatrix, quietZone);
        }
        // The grid is regenerated at the chosen scale, keeping the one-to-four aspect, and rotated
        // again if the first pass was rotated.
        byte[][] scaledMatrix = encoder.getBarcodeMatrix().getScaledMatrix(scale2, scale2 << 2);
        if (rotated) {
            scaledMatrix = rotateMatrix(scaledMatrix);
        }
        return buildMatrix(scaledMatrix, quietZone);
    }

    /**
     * Turns the grid 90 degrees clockwise: row y, column x moves to row x, column (rows - 1 - y).
     */
    private static byte[][] rotateMatrix(byte[][] matrix) {
        byte[][] rotated = (byte[][]) Array.newInstance(byte.class, matrix[0].length, matrix.length);
        for (int y = 0; y < matrix.length; y++) {
            int yOffset = (matrix.length - y) - 1;
            for (int x = 0; x < matrix[0].length; x++) {
                rotated[x][yOffset] = matrix[y][x];
            }
        }
        return rotated;
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        return encode(contents, format, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map hints) throws WriterException {
        if (format != BarcodeFormat.PDF_417) {
            throw new IllegalArgumentException("Can only encode PDF_417, but got " + format);
        }
        PDF417 encoder = new PDF417();
        // These defaults apply when hints are null or lack the matching keys.
        int margin = 30;
        int errorCorrectionLevel = 2;
        if (hints != null) {
            if (hints.containsKey(EncodeHintType.PDF417_COMPACT)) {
                // Boolean.valueOf yields true only for the text "true", in any letter case.
                encoder.setCompact(Boolean.valueOf(hints.get(EncodeHintType.PDF417_COMPACT).toString()));
            }
            if (hints.containsKey(EncodeHintType.PDF417_COMPACTION)) {
                encoder.setCompaction(Compaction.valueOf(hints.get(EncodeHintType.PDF417_COMPACTION).toString()));
            }
            if (hints.containsKey(EncodeHintType.PDF417_DIMENSIONS)) {
                throw new IllegalArgumentException("Unsupported PDF417_DIMENSIONS hint: " + hints.get(EncodeHintType.PDF417_DIMENSIONS));
            }
            if (hints.containsKey(EncodeHintType.MARGIN)) {
                // Non-numeric margin or error-level text throws NumberFormatException from
                // parseInt.
                margin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
            }
            if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                errorCorrectionLevel = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
            }
            if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
                encoder.setEncoding(Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString()));
            }
        }
        return encodeMatrix(encoder, contents, errorCorrectionLevel, width, height, margin);
    }
}
