/*
 * Runs one of five behaviours chosen by kind. captured holds the object each branch acts on, and
 * arg is the value it receives. Kind 0 closes a color picker dialog and applies the new state.
 * Kind 1 turns the outline that captured produces into draw commands for the draw scope. Kind 2
 * folds a flag over nodes, kind 3 makes a guarded call, and any other kind applies a scroll delta.
 * Each branch casts captured and arg to its own types, so a mismatched pair throws
 * ClassCastException.
 */
package app.ui.colorpicker

import B.v0_2
import R0.D0_2
import Z.L_2
import android.graphics.Path
import android.graphics.RectF
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.min
import y0.D_2
import y0.E_2
import y0.O_2
import y0.s_2
import y0.z_2

class MultiCallback(val kind: Int, val captured: Any?) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
      return when (kind) {
        0 -> {
          val t = captured as ColorPickerDialog
          val newState = arg as ColorPickerState
          // When dialog is null, only the state callback runs; otherwise onSettingsChanged runs
          // after the dismiss.
          t.dialog?.dismiss()
          t.onSettingsChanged(newState)
          Unit
        }
        1 -> {
          val t = captured as z.A_2
          val drawScope = arg as v0.d_2
          // Only x.E0_2(4) is drawn unless drawScope.b() * t.G is non-negative and x0.d_2.c of the
          // size is positive.
          if (drawScope.b() * t.G >= 0.0f && x0.d_2.c(drawScope.p.f()) > 0.0f) {
            // When o1.f_2.a accepts t.G and 0, the width is 1; otherwise it is rounded up, e.g.
            // b() 2.5 and G 1.5 give ceil(3.75) = 4.
            val intrinsicWidth =
              if (o1.f_2.a(t.G, 0.0f)) {
                1.0f
              } else {
                ceil(drawScope.b() * t.G)
              }
            val targetWidth = x0.d_2.c(drawScope.p.f())
            // The width is capped at half of the x0.d_2.c value, rounded up: 4 against 5 gives
            // min(4, ceil(2.5)) = 3, so halfScale is 1.5, padding is 6 and isPadded is true
            // because 6 > 5.
            val scale = min(intrinsicWidth, ceil(targetWidth / 2f))
            val halfScale = scale / 2f
            // Offsets and sizes are two float bit patterns packed into one Long
            val topLeft = (halfScale.toRawBits().toLong() shl 32) or (halfScale.toRawBits().toLong() and 0xffffffffL)
            // The size is unpacked with its width in the high 32 bits and its height in the low 32
            // bits, each is reduced by scale, and the result is repacked in the same layout.
            val dstWidth = Float.fromBits((drawScope.p.f() shr 32).toInt()) - scale
            val dstHeight = Float.fromBits((drawScope.p.f() and 0xffffffffL).toInt()) - scale
            val dstSize = (dstHeight.toRawBits().toLong() and 0xffffffffL) or (dstWidth.toRawBits().toLong() shl 32)
            val padding = scale * 2f
            val isPadded = padding > x0.d_2.c(drawScope.p.f())

            // Only three outline result types are handled; any other throws
            // NoWhenBranchMatchedException.
            when (val outline = t.I.a(drawScope.p.f(), drawScope.p.getLayoutDirection(), drawScope)) {
              is D_2 -> {
                val brush = t.H
                val path = outline.e
                if (isPadded) {
                  drawScope.a(g1.A_2(outline, brush, 13))
                } else {
                  // A solid color is drawn into an alpha-only bitmap and tinted afterwards
                  val bitmapConfig: Int
                  val colorFilter: y0.k_2?
                  if (brush is O_2) {
                    colorFilter = y0.k_2(s_2.b(1.0f, brush.e), 5)
                    bitmapConfig = 1
                  } else {
                    colorFilter = null
                    bitmapConfig = 0
                  }
                  val bounds = (path as y0.h).a()
                  val top = bounds.b
                  val left = bounds.a
                  // The cache on t.F is created once, and its fields are filled lazily and reused
                  // on later calls.
                  if (t.F == null) {
                    t.F = z.x_2()
                  }
                  val cache = t.F!!
                  val outlinePath = cache.d ?: y0.j_2.a().also { cache.d = it }
                  outlinePath.c()
                  // A NaN edge is reported through y0.j_2.b before the rect is built from a as
                  // left, b as top, c as right and d as bottom.
                  if (left.isNaN() || top.isNaN() || bounds.c.isNaN() || bounds.d.isNaN()) {
                    y0.j_2.b("Invalid rectangle, make sure no value is NaN")
                  }
                  if (outlinePath.b == null) {
                    outlinePath.b = RectF()
                  }
                  outlinePath.b!!.set(left, top, bounds.c, bounds.d)
                  outlinePath.a.addRect(outlinePath.b!!, Path.Direction.CCW)
                  outlinePath.b(outlinePath, path, 0)
                  val bitmapRef = Ref.ObjectRef<y0.f_2>()
                  val bitmapWidth = ceil(bounds.c - left).toInt()
                  // The bitmap size rounds the bounds up and keeps the width in the high half,
                  // e.g. left 2.3 and right 10.1 give ceil(7.8) = 8.
                  val pathSize = (ceil(bounds.d - top).toInt().toLong() and 0xffffffffL) or (bitmapWidth.toLong() shl 32)
                  val cachedBitmap = cache.a
                  val cachedCanvas = cache.b
                  val cachedConfig = if (cachedBitmap != null) z_2(cachedBitmap.a()) else null
                  // A cached config whose a is 0 counts as compatible; otherwise y2.g_2.j must
                  // accept it and its a must equal bitmapConfig.
                  val compatibleConfig =
                    if (cachedConfig == null || cachedConfig.a != 0) {
                      val currentConfig = if (cachedBitmap != null) z_2(cachedBitmap.a()) else null
                      y2.g_2.j(currentConfig) && bitmapConfig == currentConfig!!.a
                    } else {
                      true
                    }
                  // The cached bitmap is reused only while it is large enough and has a usable config
                  val bitmap: y0.f_2
                  val canvas: y0.b_2
                  // The check compares the draw scope size, not pathSize, with the cached bitmap;
                  // failing any test allocates a new bitmap and canvas and replaces both cache
                  // entries.
                  if (cachedBitmap != null && cachedCanvas != null &&
                    !(Float.fromBits((drawScope.p.f() shr 32).toInt()) > cachedBitmap.a.width.toFloat()) &&
                    !(Float.fromBits((drawScope.p.f() and 0xffffffffL).toInt()) > cachedBitmap.a.height.toFloat()) &&
                    compatibleConfig
                  ) {
                    bitmap = cachedBitmap
                    canvas = cachedCanvas
                  } else {
                    bitmap = y0.o_2.f((pathSize shr 32).toInt(), (pathSize and 0xffffffffL).toInt(), bitmapConfig)
                    cache.a = bitmap
                    canvas = y0.o_2.a(bitmap)
                    cache.b = canvas
                  }
                  val drawCache = cache.c ?: A0.b_2().also { cache.c = it }
                  val drawContext = drawCache.q
                  val drawParams = drawCache.p
                  val canvasSize = L_2.Z(pathSize)
                  val layoutDirection = drawScope.p.getLayoutDirection()
                  // The shared draw params are saved here and written back after drawing, so the
                  // reused draw cache points at its earlier values again.
                  val previousDensity = drawParams.a
                  val previousLayoutDirection = drawParams.b
                  val previousCanvas = drawParams.c
                  val previousSize = drawParams.d
                  drawParams.a = drawScope
                  drawParams.b = layoutDirection
                  drawParams.c = canvas
                  drawParams.d = canvasSize
                  canvas.h()
                  A0.d_2.v(drawCache, s_2.b, canvasSize, 58)
                  // Translating by the negative bounds origin maps the bounds' top-left corner to
                  // the bitmap's 0,0; the finally block undoes this even if drawing throws.
                  val translateX = -left
                  val translateY = -top
                  (drawContext.q as A.d_2).Q(translateX, translateY)
                  try {
                    A0.d_2.t(drawCache, outline.e, brush, 0.0f, A0.h(padding, 0.0f, 0, 0, 30), null, 0, 52)
                    // Each axis is scaled by (size + 1) / size around the center, e.g. 9/8 = 1.125
                    // for a width of 8, and the saved size is restored in finally.
                    val scaleX = (Float.fromBits((drawContext.V() shr 32).toInt()) + 1f) /
                      Float.fromBits((drawContext.V() shr 32).toInt())
                    val scaleY = (Float.fromBits((drawContext.V() and 0xffffffffL).toInt()) + 1f) /
                      Float.fromBits((drawContext.V() and 0xffffffffL).toInt())
                    val center = drawCache.f0()
                    val savedSize = drawContext.V()
                    drawContext.J().h()
                    try {
                      (drawContext.q as A.d_2).K(scaleX, scaleY, center)
                      A0.d_2.t(drawCache, outlinePath, brush, 0.0f, null, null, 0, 28)
                    } finally {
                      drawContext.J().r()
                      drawContext.p0(savedSize)
                    }
                  } finally {
                    (drawContext.q as A.d_2).Q(-translateX, -translateY)
                  }
                  canvas.r()
                  drawParams.a = previousDensity
                  drawParams.b = previousLayoutDirection
                  drawParams.c = previousCanvas
                  drawParams.d = previousSize
                  // Bitmap.prepareToDraw lets the platform build its drawing caches before the
                  // bitmap is passed on with the bounds, size and color filter.
                  bitmap.a.prepareToDraw()
                  bitmapRef.element = bitmap
                  drawScope.a(c1.n_2(bounds, bitmapRef, pathSize, colorFilter))
                }
              }
              is y0.F_2 -> {
                val brush = t.H
                val roundRect = outline.e
                // When s1.h.i accepts the rect, a single z.z_2 command gets the radius e and the
                // precomputed offset and size; otherwise a path is built.
                if (s1.h.i(roundRect)) {
                  drawScope.a(
                    z.z_2(isPadded, brush, roundRect.e, halfScale, scale, topLeft, dstSize, A0.h(scale, 0.0f, 0, 0, 30))
                  )
                } else {
                  if (t.F == null) {
                    t.F = z.x_2()
                  }
                  val cache = t.F!!
                  val canvas = cache.d ?: y0.j_2.a().also { cache.d = it }
                  canvas.c()
                  o1.i_2.g(canvas, roundRect)
                  // Unless padded, an inner rounded rect inset by scale, with each corner radius
                  // passed through s1.h.l, is combined into the path with operation 0.
                  if (!isPadded) {
                    val rounded = y0.j_2.a()
                    val bubby = roundRect.b() - scale
                    val squashy = roundRect.a() - scale
                    val topLeftRadius = s1.h.l(scale, roundRect.e)
                    val topRightRadius = s1.h.l(scale, roundRect.f)
                    val bottomLeftRadius = s1.h.l(scale, roundRect.h_2)
                    val bottomRightRadius = s1.h.l(scale, roundRect.g)
                    o1.i_2.g(
                      rounded,
                      x0.c_2(scale, scale, bubby, squashy, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius)
                    )
                    canvas.b(canvas, rounded, 0)
                  }
                  drawScope.a(g1.A_2(canvas, brush, 12))
                }
              }
              is E_2 -> {
                val brush = t.H
                val offset = if (isPadded) 0L else topLeft
                val size = if (isPadded) drawScope.p.f() else dstSize
                val style: A0.c_2 = if (isPadded) A0.g_2.b else A0.h(scale, 0.0f, 0, 0, 30)
                drawScope.a(z.y_2(brush, offset, size, style))
              }
              else -> throw NoWhenBranchMatchedException()
            }
          } else {
            drawScope.a(x.E0_2(4))
          }
        }
        2 -> {
          val t = captured as Ref.BooleanRef
          val node = arg as D0_2
          // Once any node has D set, element stays true: D values false, true, false return true,
          // false, false.
          t.element = t.element || (node as v0_2).D
          !t.element
        }
        3 -> {
          val t = captured as z.H_2
          // t.L() runs only while t.K is true, and the branch always returns Unit.
          if (t.K) {
            t.L()
          }
          Unit
        }
        else -> {
          val t = captured as z.E0_2
          val scrollAmount = arg as Float
          val value = t.a
          // The carried remainder t.e is added before clamping to 0..t.d.h(), e.g. h 10, amount
          // 0.6 and e 0 give 10.6, round(0.6) = 1, a value of 11 and an e of -0.4.
          val currentOffset = value.h() + scrollAmount + t.e
          val clampedOffset = Z.m_2.q(currentOffset, 0.0f, t.d.h().toFloat())
          val lastDelta = clampedOffset - value.h()
          val clampedDelta = Math.round(lastDelta)
          value.i(value.h() + clampedDelta)
          // The sub-pixel remainder is carried over to the next scroll
          t.e = lastDelta - clampedDelta
          // An unclamped move reports the whole amount as used; a clamped one reports the delta,
          // e.g. h 10, amount 3.4, e 0.3 and max 12 return 2.
          if (currentOffset == clampedOffset) scrollAmount else lastDelta
        }
      }
    }
  }
