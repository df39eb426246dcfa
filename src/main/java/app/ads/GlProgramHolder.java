package app.ads;

import android.content.Context;
import android.opengl.GLES20;
import android.util.Base64OutputStream;

// The roles other than type 10 reach ad-SDK and measurement internals that are not part of
// this build, and the app creates this holder only as type 10, so they are kept here as text only:
/*
import com.google.android.gms.internal.ads.aj1;
import com.google.android.gms.internal.ads.f70;
import com.google.android.gms.internal.ads.gf1;
import com.google.android.gms.internal.ads.hh1;
import com.google.android.gms.internal.ads.hl;
import com.google.android.gms.internal.ads.i91;
import com.google.android.gms.internal.ads.if1;
import com.google.android.gms.internal.ads.ii1;
import com.google.android.gms.internal.ads.nf1;
import com.google.android.gms.internal.ads.o30;
import com.google.android.gms.internal.ads.pi1;
import com.google.android.gms.internal.ads.pu1;
import com.google.android.gms.internal.ads.sk0;
import com.google.android.gms.internal.ads.t41;
import com.google.android.gms.internal.ads.tc0;
import com.google.android.gms.internal.ads.uf1;
import com.google.android.gms.internal.ads.ug2;

import d9.u7_2;
import d9.w7_2;

import hh.g0_2;
*/

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One holder shared by several unrelated roles; type selects the role, and primary/secondary hold
 * different objects per type, so every method casts them according to type.
 */
public final class GlProgramHolder /* implements pu1, sk0, hh1, i91 */ {
  public final int type;
  public Object primary;
  public Object secondary;

  /*
  public static GlProgramHolder create() {
    return new GlProgramHolder(new g0_2(), 0, new f4.c_2());
  }
  */

  /**
   * Only valid for instances built with type 10, where primary is a RectTextureShader and
   * secondary a PolarTextureShader; other types fail on the casts. Needs a current GL context on
   * the calling thread.
   */
  public final void initPrograms(Context context) {
    xg.j_2.f(context, "context");
    xd.RectTextureShader rectShader = (xd.RectTextureShader) primary;
    rectShader.getClass();
    // A program id of 0 means creation failed, so it is rejected before any location lookup.
    int rectProgramId = xd.GlUtils.Companion.createProgram(context, "rect_texture_vertex_shader", "rect_texture_fragment_shader");
    if (rectProgramId == 0) {
      throw new RuntimeException("failed creating program");
    }
    // The id is stored before the lookups, so if a later lookup throws, the program stays recorded
    // and releasePrograms can still delete it.
    xd.RectTextureShader.RectProgram rectProgram = rectShader.program;
    rectProgram.programId = rectProgramId;
    // A location of -1 means the name is not an active variable in the linked program; a shader
    // that drops or optimises away an input makes this throw.
    int location = GLES20.glGetAttribLocation(rectProgramId, "rect");
    xd.GlUtils.Companion.checkGlError("glGetAttribLocation ".concat("rect"));
    if (location == -1) {
      throw new RuntimeException("Could not get attrib location for ".concat("rect"));
    }
    rectProgram.rectLocation = location;
    location = GLES20.glGetAttribLocation(rectProgramId, "texUV");
    xd.GlUtils.Companion.checkGlError("glGetAttribLocation ".concat("texUV"));
    if (location == -1) {
      throw new RuntimeException("Could not get attrib location for ".concat("texUV"));
    }
    rectProgram.texUvLocation = location;
    location = GLES20.glGetUniformLocation(rectProgramId, "scaleM4");
    xd.GlUtils.Companion.checkGlError("glGetUniformLocation ".concat("scaleM4"));
    if (location == -1) {
      throw new RuntimeException("Could not get uniform location for ".concat("scaleM4"));
    }
    rectProgram.scaleLocation = location;
    location = GLES20.glGetUniformLocation(rectProgramId, "translateM4");
    xd.GlUtils.Companion.checkGlError("glGetUniformLocation ".concat("translateM4"));
    if (location == -1) {
      throw new RuntimeException("Could not get uniform location for ".concat("translateM4"));
    }
    rectProgram.translateLocation = location;
    location = GLES20.glGetUniformLocation(rectProgramId, "rotateM4");
    xd.GlUtils.Companion.checkGlError("glGetUniformLocation ".concat("rotateM4"));
    if (location == -1) {
      throw new RuntimeException("Could not get uniform location for ".concat("rotateM4"));
    }
    rectProgram.rotateLocation = location;
    location = GLES20.glGetUniformLocation(rectProgramId, "projectionM4");
    xd.GlUtils.Companion.checkGlError("glGetUniformLocation ".concat("projectionM4"));
    if (location == -1) {
      throw new RuntimeException("Could not get uniform location for ".concat("projectionM4"));
    }
    rectProgram.projectionLocation = location;
    location = GLES20.glGetUniformLocation(rectProgramId, "zPos");
    xd.GlUtils.Companion.checkGlError("glGetUniformLocation ".concat("zPos"));
    if (location == -1) {
      throw new RuntimeException("Could not get uniform location for ".concat("zPos"));
    }
    rectProgram.zPosLocation = location;
    location = GLES20.glGetUniformLocation(rectProgramId, "tex");
    xd.GlUtils.Companion.checkGlError("glGetUniformLocation ".concat("tex"));
    if (location == -1) {
      throw new RuntimeException("Could not get uniform location for ".concat("tex"));
    }
    rectProgram.texLocation = location;
    location = GLES20.glGetUniformLocation(rectProgramId, "colorMatrix");
    xd.GlUtils.Companion.checkGlError("glGetUniformLocation ".concat("colorMatrix"));
    if (location == -1) {
      throw new RuntimeException("Could not get uniform location for ".concat("colorMatrix"));
    }
    rectProgram.colorMatrixLocation = location;
    location = GLES20.glGetUniformLocation(rectProgramId, "colorOffset");
    xd.GlUtils.Companion.checkGlError("glGetUniformLocation ".concat("colorOffset"));
    if (location == -1) {
      throw new RuntimeException("Could not get uniform location for ".concat("colorOffset"));
    }
    rectProgram.colorOffsetLocation = location;
    location = GLES20.glGetUniformLocation(rectProgramId, "uBlurSize");
    xd.GlUtils.Companion.checkGlError("glGetUniformLocation ".concat("uBlurSize"));
    if (location == -1) {
      throw new RuntimeException("Could not get uniform location for ".concat("uBlurSize"));
    }
    rectProgram.blurSizeLocation = location;
    location = GLES20.glGetUniformLocation(rectProgramId, "uBlurTexSize");
    xd.GlUtils.Companion.checkGlError("glGetUniformLocation ".concat("uBlurTexSize"));
    if (location == -1) {
      throw new RuntimeException("Could not get uniform location for ".concat("uBlurTexSize"));
    }
    rectProgram.blurTexSizeLocation = location;
    // The polar program needs the same inputs as the rect one plus the "type" uniform.
    xd.PolarTextureShader polarShader = (xd.PolarTextureShader) secondary;
    polarShader.getClass();
    int polarProgramId = xd.GlUtils.Companion.createProgram(context, "rect_texture_vertex_shader_polar", "rect_texture_fragment_shader_polar");
    if (polarProgramId == 0) {
      throw new RuntimeException("failed creating program");
    }
    xd.PolarTextureShader.PolarProgram polarProgram = polarShader.program;
    polarProgram.programId = polarProgramId;
    location = GLES20.glGetAttribLocation(polarProgramId, "rect");
    xd.GlUtils.Companion.checkGlError("glGetAttribLocation ".concat("rect"));
    if (location == -1) {
      throw new RuntimeException("Could not get attrib location for ".concat("rect"));
    }
    polarProgram.rectLocation = location;
    location = GLES20.glGetAttribLocation(polarProgramId, "texUV");
    xd.GlUtils.Companion.checkGlError("glGetAttribLocation ".concat("texUV"));
    if (location == -1) {
      throw new RuntimeException("Could not get attrib location for ".concat("texUV"));
    }
    polarProgram.texUvLocation = location;
    location = GLES20.glGetUniformLocation(polarProgramId, "scaleM4");
    xd.GlUtils.Companion.checkGlError("glGetUniformLocation ".concat("scaleM4"));
    if (location == -1) {
      throw new RuntimeException("Could not get uniform location for ".concat("scaleM4"));
    }
    polarProgram.scaleLocation = location;
    location = GLES20.glGetUniformLocation(polarProgramId, "translateM4");
    xd.GlUtils.Companion.checkGlError("glGetUniformLocation ".concat("translateM4"));
    if (location == -1) {
      throw new RuntimeException("Could not get uniform location for ".concat("translateM4"));
    }
    polarProgram.translateLocation = location;
    location = GLES20.glGetUniformLocation(polarProgramId, "rotateM4");
    xd.GlUtils.Companion.checkGlError("glGetUniformLocation ".concat("rotateM4"));
    if (location == -1) {
      throw new RuntimeException("Could not get uniform location for ".concat("rotateM4"));
    }
    polarProgram.rotateLocation = location;
    location = GLES20.glGetUniformLocation(polarProgramId, "projectionM4");
    xd.GlUtils.Companion.checkGlError("glGetUniformLocation ".concat("projectionM4"));
    if (location == -1) {
      throw new RuntimeException("Could not get uniform location for ".concat("projectionM4"));
    }
    polarProgram.projectionLocation = location;
    location = GLES20.glGetUniformLocation(polarProgramId, "zPos");
    xd.GlUtils.Companion.checkGlError("glGetUniformLocation ".concat("zPos"));
    if (location == -1) {
      throw new RuntimeException("Could not get uniform location for ".concat("zPos"));
    }
    polarProgram.zPosLocation = location;
    location = GLES20.glGetUniformLocation(polarProgramId, "tex");
    xd.GlUtils.Companion.checkGlError("glGetUniformLocation ".concat("tex"));
    if (location == -1) {
      throw new RuntimeException("Could not get uniform location for ".concat("tex"));
    }
    polarProgram.texLocation = location;
    location = GLES20.glGetUniformLocation(polarProgramId, "colorMatrix");
    xd.GlUtils.Companion.checkGlError("glGetUniformLocation ".concat("colorMatrix"));
    if (location == -1) {
      throw new RuntimeException("Could not get uniform location for ".concat("colorMatrix"));
    }
    polarProgram.colorMatrixLocation = location;
    location = GLES20.glGetUniformLocation(polarProgramId, "colorOffset");
    xd.GlUtils.Companion.checkGlError("glGetUniformLocation ".concat("colorOffset"));
    if (location == -1) {
      throw new RuntimeException("Could not get uniform location for ".concat("colorOffset"));
    }
    polarProgram.colorOffsetLocation = location;
    location = GLES20.glGetUniformLocation(polarProgramId, "type");
    xd.GlUtils.Companion.checkGlError("glGetUniformLocation ".concat("type"));
    if (location == -1) {
      throw new RuntimeException("Could not get uniform location for ".concat("type"));
    }
    polarProgram.typeLocation = location;
    location = GLES20.glGetUniformLocation(polarProgramId, "uBlurSize");
    xd.GlUtils.Companion.checkGlError("glGetUniformLocation ".concat("uBlurSize"));
    if (location == -1) {
      throw new RuntimeException("Could not get uniform location for ".concat("uBlurSize"));
    }
    polarProgram.blurSizeLocation = location;
    location = GLES20.glGetUniformLocation(polarProgramId, "uBlurTexSize");
    xd.GlUtils.Companion.checkGlError("glGetUniformLocation ".concat("uBlurTexSize"));
    if (location == -1) {
      throw new RuntimeException("Could not get uniform location for ".concat("uBlurTexSize"));
    }
    polarProgram.blurTexSizeLocation = location;
  }

  /**
   * Deletes each program only when its id is non-zero and resets the id to 0, so calling this
   * twice, or before initPrograms, issues no extra delete.
   */
  public final void releasePrograms() {
    h2.ShaderProgram rectProgram = ((xd.RectTextureShader) primary).program;
    int i = rectProgram.programId;
    if (i != 0) {
      GLES20.glDeleteProgram(i);
      rectProgram.programId = 0;
    }
    h2.ShaderProgram polarProgram = ((xd.PolarTextureShader) secondary).program;
    int i2 = polarProgram.programId;
    if (i2 != 0) {
      GLES20.glDeleteProgram(i2);
      polarProgram.programId = 0;
    }
  }

  @Override
  public final String toString() {
    // For type 1 this is not a plain description: it closes both streams and returns the collected
    // Base64 text, then drops them. It works once; a second call fails on the null casts.
    switch (type) {
      /*
      case 1:
        String object;
        // The Base64 stream is closed first so its final bytes reach the byte buffer before the
        // buffer is read.
        try {
          ((Base64OutputStream) secondary).close();
        } catch (IOException e) {
          o30.e("HashManager: Unable to convert to Base64.", e);
        }
        try {
          ((ByteArrayOutputStream) primary).close();
          object = ((ByteArrayOutputStream) primary).toString();
        } catch (IOException e) {
          o30.e("HashManager: Unable to convert to Base64.", e);
          // On failure the result is an empty string, not null.
          object = "";
        } finally {
          primary = null;
          secondary = null;
        }
        return object;
      */
      default:
        return super.toString();
    }
  }

  /**
   * Builds the read-only copy once, on first call, and caches it in secondary; later changes to
   * the map in primary are not seen by callers.
   */
  public final Map getUnmodifiableMap() {
    Map map;
    // Synchronized so concurrent first calls do not each build their own copy.
    synchronized (this) {
      if ((Map) secondary == null) {
        secondary = Collections.unmodifiableMap(new HashMap((Map) primary));
      }
      map = (Map) secondary;
    }
    return map;
  }

  /*
  @Override
  public final void d(Object obj) {
    switch (type) {
      case 3:
        ((o7.c_2) obj).k((String) primary, (String) secondary);
        break;
      default:
        {
          ug2 result = (ug2) obj;
          break;
        }
    }
  }

  @Override
  public final void g(Object obj) {
    switch (type) {
      case 2:
        {
          tc0 holder = (tc0) secondary;
          String value = (String) obj;
          uf1 uf = holder.D;
          aj1 aj = holder.C;
          nf1 nf = holder.A;
          gf1 gf = holder.B;
          List list = gf.d;
          // Success path for type 2: the received string is passed through as the value.
          uf.a(aj.b(nf, gf, false, (String) primary, value, list));
          break;
        }
      case 4:
        ((f70) obj).U0((gf1) primary, (if1) secondary);
        break;
      default:
        break;
    }
  }

  @Override
  public final void o(Throwable th) {
    switch (type) {
      case 2:
        {
          tc0 holder = (tc0) secondary;
          uf1 uf = holder.D;
          aj1 aj = holder.C;
          nf1 nf = holder.A;
          gf1 gf = holder.B;
          List list = gf.d;
          // Failure path for type 2 runs the same call as g but with a null value.
          uf.a(aj.b(nf, gf, false, (String) primary, null, list));
          break;
        }
      case 4:
        break;
      default:
        {
          // Default failure path marks the request unsuccessful, records the error, then hands it
          // back to primary.
          ii1 request = (ii1) secondary;
          request.u0(th);
          request.s0(false);
          ((pi1) primary).a(request);
          break;
        }
    }
  }

  @Override
  public final void p() {
    switch (type) {
      case 5:
        t41 t41Var = (t41) primary;
        hl hlVar = (hl) secondary;
        t41Var.c.B4(hlVar);
        break;
      default:
        ((u7_2) secondary).q();
        // primary may be null here, so the pending callback is removed only when one is set.
        if (((w7_2) primary) != null) {
          ((u7_2) secondary).z.removeCallbacks((w7_2) primary);
        }
        ((u7_2) secondary).n().O.a(false);
        ((u7_2) secondary).q();
        ((u7_2) secondary).A = false;
        break;
    }
  }
  */

  // --- Constructors ---
  /*
  public GlProgramHolder(u7_2 self) {
    // Only secondary is set; primary stays null for this role.
    type = 9;
    this.secondary = self;
  }
  */

  public GlProgramHolder(int i) {
    switch (i) {
      case 7:
        this.type = 7;
        primary = new HashMap();
        break;
      case 10:
        this.type = 10;
        primary = new xd.RectTextureShader();
        secondary = new xd.PolarTextureShader();
        break;
      default:
        this.type = i;
        // Default branch sets up the type-1 string collector: bytes written to the Base64 stream
        // land in this 4096-byte initial buffer.
        primary = new ByteArrayOutputStream(4096);
        // Flag 10 combines Base64.NO_WRAP (2) and Base64.URL_SAFE (8), giving unwrapped URL-safe
        // output.
        secondary = new Base64OutputStream((ByteArrayOutputStream) primary, 10);
        break;
    }
  }

  public GlProgramHolder(Object obj, Object obj2, int i) {
    this.type = i;
    this.primary = obj;
    this.secondary = obj2;
  }

  /**
   * Argument order differs from the other two-object constructor: the first object goes to
   * secondary.
   */
  public GlProgramHolder(Object obj, int i, Object obj2) {
    this.type = i;
    this.secondary = obj;
    this.primary = obj2;
  }

  /*
  public GlProgramHolder(gf1 gf, if1 if1) {
    type = 4;
    this.primary = gf;
    this.secondary = if1;
  }
  */
}
