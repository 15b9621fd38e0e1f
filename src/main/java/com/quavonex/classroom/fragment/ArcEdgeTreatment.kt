/*
 * Draws one shape edge as a polyline with a bump near its end. It then returns to the start, draws
 * a quarter arc and ends at the edge's end so that the next edge joins. The bump scales with
 * interpolation and is drawn on a ShapePath supplied by the Material shape drawable. Each point is
 * also logged.
 */
package com.quavonex.classroom.fragment

import android.util.Log
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapePath

class ArcEdgeTreatment :
    EdgeTreatment() {
    /**
     * Half-width of the bump and its peak height.
     */
    private val size = 15f
    private var inside = false

    override fun getEdgePath(
        length: Float,
        center: Float,
        interpolation: Float,
        shapePath: ShapePath
    ) {

        Log.d("ccc", "ArcEdgeTreatment.getEdgePath: length = $length" )
        Log.d("ccc", "ArcEdgeTreatment.getEdgePath: interpolation = $interpolation" )
        // The bump is centered 20 units before the edge's end.
        val x = length - 20

        Log.d("ccc", "ArcEdgeTreatment.getEdgePath: x = ${x - size * interpolation}" )
        Log.d("ccc", "ArcEdgeTreatment.getEdgePath: y = 0" )
        Log.d("ccc", "ArcEdgeTreatment.getEdgePath:  ===== ")
        // For length 100 and interpolation 1, x is 80, so the points are (65,0), (80,-15),
        // (95,-5), then (100,0).
        shapePath.lineTo(x - size * interpolation, 0f)


        // With inside false the peak is at -size.
        val y = if(inside) size else -size
        Log.d("ccc", "ArcEdgeTreatment.getEdgePath: x = $x" )
        Log.d("ccc", "ArcEdgeTreatment.getEdgePath: y = ${-size * interpolation}" )
        Log.d("ccc", "ArcEdgeTreatment.getEdgePath:  ===== ")
        shapePath.lineTo(x , y * interpolation)


        Log.d("ccc", "ArcEdgeTreatment.getEdgePath: x = ${x + size * interpolation}" )
        Log.d("ccc", "ArcEdgeTreatment.getEdgePath: y = -5" )
        Log.d("ccc", "ArcEdgeTreatment.getEdgePath:  ===== ")
        // This y of -5 does not scale with interpolation.
        shapePath.lineTo(x + size * interpolation, -5f)



        Log.d("ccc", "ArcEdgeTreatment.getEdgePath: x = $length" )
        Log.d("ccc", "ArcEdgeTreatment.getEdgePath: y = 0" )
        Log.d("ccc", "ArcEdgeTreatment.getEdgePath:  ===== ")
        shapePath.lineTo(length,  0f)
        // The path returns to the start of the edge and draws a 15-unit quarter arc from 180 to
        // 270 degrees at the origin, then ends at the end of the edge, where the next edge starts.
        shapePath.lineTo(0f,  0f)

        shapePath.addArc(
            0f,
            0f,
            15f,
            15f,
            180f,
            90f
        )
        shapePath.lineTo(length,  0f)
    }
}
