/*
 * Parses a JSON shape path into ShapeData. It reads a closed flag plus vertex, in-tangent and
 * out-tangent lists, then builds one cubic curve per pair of neighbouring vertices, with control
 * points equal to each tangent added to its vertex. An open path of n vertices gives n-1 curves; a
 * closed one adds a curve back to the first vertex, giving n.
 */
package app.shape2;

import android.graphics.PointF;

import app.text3.CurvePoints;

import geometry.PointUtils;

import options.NameOptions;

import reader.JsonReadException;
import reader.JsonReader;

import shapes.ShapeData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ShapePathParser implements ValueParser {

    public static final ShapePathParser INSTANCE = new ShapePathParser();

    /**
     * Order matters: selectName returns 0 for c (closed flag), 1 for v (vertices), 2 for i
     * (in-tangents) and 3 for o (out-tangents), matching the switch cases.
     */
    public static final NameOptions NAMES = NameOptions.of("c", "v", "i", "o");

    @Override
    public Object parse(JsonReader reader, float scale) throws JsonReadException {
        // The shape may be wrapped in an array.
        if (reader.peek() == 1) {
            reader.beginArray();
        }
        reader.beginObject();

        List<PointF> vertices = null;
        List<PointF> inTangents = null;
        List<PointF> outTangents = null;
        boolean closed = false;
        while (reader.hasNext()) {
            int token = reader.selectName(NAMES);
            switch (token) {
                case 0:
                    closed = reader.nextBoolean();
                    break;
                case 1:
                    vertices = WrappedObserver.readPoints(reader, scale);
                    break;
                case 2:
                    inTangents = WrappedObserver.readPoints(reader, scale);
                    break;
                case 3:
                    outTangents = WrappedObserver.readPoints(reader, scale);
                    break;
                // Unknown keys are skipped together with their values, so extra fields do not
                // break parsing.
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();

        if (reader.peek() == 2) {
            reader.endArray();
        }

        // The closed flag defaults to false when c is absent, but all three point lists are
        // required.
        if (vertices == null || inTangents == null || outTangents == null) {
            throw new IllegalArgumentException("Shape data was missing information.");
        }

        // An empty vertex list returns an open shape at the origin with no curves, even if c was
        // true.
        if (vertices.isEmpty()) {
            return new ShapeData(new PointF(), false, Collections.emptyList());
        }

        int length = vertices.size();
        PointF firstPoint = vertices.get(0);
        List<CurvePoints> points = new ArrayList<>(length);

        // Each tangent list must be at least as long as the vertex list, or get throws
        // IndexOutOfBoundsException. Example: vertices (0,0) and (10,0), out[0]=(2,0) and
        // in[1]=(-2,0) give cp1 (2,0) and cp2 (8,0), ending at (10,0).
        for (int i = 1; i < length; i++) {
            PointF vertex = vertices.get(i);
            PointF previousVertex = vertices.get(i - 1);
            PointF previousOutTangent = outTangents.get(i - 1);
            PointF currentInTangent = inTangents.get(i);

            PointF cp1 = PointUtils.addPoints(previousVertex, previousOutTangent);
            PointF cp2 = PointUtils.addPoints(vertex, currentInTangent);
            points.add(new CurvePoints(cp1, cp2, vertex));
        }
        if (closed) {
            PointF vertex = vertices.get(0);
            PointF previousVertex = vertices.get(length - 1);
            PointF previousOutTangent = outTangents.get(length - 1);
            PointF currentInTangent = inTangents.get(0);

            PointF cp1 = PointUtils.addPoints(previousVertex, previousOutTangent);
            PointF cp2 = PointUtils.addPoints(vertex, currentInTangent);
            points.add(new CurvePoints(cp1, cp2, vertex));
        }
        return new ShapeData(firstPoint, closed, points);
    }
}
