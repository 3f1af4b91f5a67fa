/*
 * Draws a GLSL fragment shader with OpenGL ES 2.0 on a surface whose buffer is smaller than the
 * view when quality is below 1. setShader stores the source and quality on the UI thread. The
 * renderer's onDrawFrame runs on the GL thread: it picks up a new source, rebuilds the program and
 * draws one full-screen quad per frame. Textures go into one static map with a version counter,
 * and each renderer uploads them again whenever its loaded version falls behind.
 */
package com.rendanex.base.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import static android.opengl.GLES20.*;

/**
 * Renders a GLSL fragment shader over the whole view. The quality (0..1] scales the resolution the
 * shader is drawn at; the result is stretched to the view's size.
 */
public class ShaderView extends GLSurfaceView {
    /**
     * Each view has its own renderer; only the texture map and its counter are shared between
     * renderers.
     */
    private final ShaderRenderer renderer = new ShaderRenderer();
    private String shader;
    private float quality = 1f;

    public ShaderView(Context context) {
        this(context, null);
    }

    public ShaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEGLContextClientVersion(2);
        setRenderer(renderer);
    }

    public void setShader(String source, float quality) {
        this.shader = source;
        this.quality = quality;
        // Volatile hand-off to the GL thread, which compiles the source on its next frame.
        renderer.source = source;
        // Before the first layout the size is 0 and nothing is resized; onSizeChanged applies the
        // quality once the view has a size.
        scaleSurface(getWidth(), getHeight());
    }

    public String getShader() {
        return shader;
    }

    public float getQuality() {
        return quality;
    }

    /**
     * Fills what the parent offers, whatever size the scaled surface has.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        scaleSurface(w, h);
    }

    private void scaleSurface(int width, int height) {
        if (width > 0 && height > 0 && quality > 0) {
            // For example, a 1080x1920 view at quality 0.3 gets a 324x576 buffer; the max keeps at
            // least 1 pixel when a small side rounds to 0, as with round(1 * 0.3).
            getHolder().setFixedSize(Math.max(1, Math.round(width * quality)),
                    Math.max(1, Math.round(height * quality)));
        }
    }

    /**
     * Draws the source on a full-screen quad with the uniforms time (seconds) and resolution
     * (pixels). Textures given to setTexture are shared by all renderers (the app holds one for
     * setting them) and bound to the sampler2D uniforms of their names.
     */
    public static class ShaderRenderer implements GLSurfaceView.Renderer {
        private static final String TAG = ShaderRenderer.class.getSimpleName();
        private static final String VERTEX = "attribute vec2 position;\n"
                + "void main() {\n  gl_Position = vec4(position, 0.0, 1.0);\n}\n";
        /**
         * Shared by every renderer and written from any thread, hence the concurrent map; setting
         * a name again replaces its bitmap.
         */
        private static final Map<String, Bitmap> textures = new ConcurrentHashMap<>();
        /**
         * Bumped on each setTexture; each renderer compares it with loadedVersion to know when to
         * upload again.
         */
        private static volatile int texturesVersion;

        volatile String source;
        private String compiled;
        private int program;
        /**
         * -1 differs from the counter's starting 0, so the first drawn frame uploads even when no
         * texture has been set.
         */
        private int loadedVersion = -1;
        private final Map<String, Integer> textureIds = new HashMap<>();
        /**
         * 32 bytes hold 8 floats: the four corners in clip space, drawn as a triangle strip that
         * covers the whole viewport.
         */
        private final FloatBuffer quad = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder())
                .asFloatBuffer().put(new float[]{-1, -1, 1, -1, -1, 1, 1, 1});
        private final long start = SystemClock.elapsedRealtime();
        private int width;
        /**
         * Size of the surface buffer, so resolution is the scaled size, e.g. 324x576, not the
         * view's.
         */
        private int height;

        public void setTexture(String name, Bitmap bitmap) {
            textures.put(name, bitmap);
            texturesVersion++;
        }

        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            // A new context holds none of the earlier program or textures.
            compiled = null;
            program = 0;
            loadedVersion = -1;
            textureIds.clear();
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            glViewport(0, 0, width, height);
            this.width = width;
            this.height = height;
        }

        @Override
        public void onDrawFrame(GL10 gl) {
            // Cleared first, so the view shows black while no program exists.
            glClearColor(0f, 0f, 0f, 1f);
            glClear(GL_COLOR_BUFFER_BIT);
            // Read once, so the comparison and the build use the same source even if setShader
            // runs meanwhile.
            String src = source;
            // Compared by reference, so any newly set String triggers a rebuild, even one with the
            // same text.
            if (src != compiled) {
                if (program != 0) {
                    glDeleteProgram(program);
                }
                // A null source or a failed build leaves program at 0, and every frame returns
                // early until setShader sets a different source.
                program = src == null ? 0 : buildProgram(src);
                compiled = src;
            }
            if (program == 0) {
                return;
            }
            glUseProgram(program);
            if (loadedVersion != texturesVersion) {
                loadTextures();
            }
            // Units go only to textures the shader declares, in map order: with textures a and b
            // where only b is used, b gets unit 0.
            int unit = 0;
            for (Map.Entry<String, Integer> entry : textureIds.entrySet()) {
                int location = glGetUniformLocation(program, entry.getKey());
                if (location >= 0) {
                    glActiveTexture(GL_TEXTURE0 + unit);
                    glBindTexture(GL_TEXTURE_2D, entry.getValue());
                    glUniform1i(location, unit++);
                }
            }
            // A uniform the shader does not declare has location -1, which glUniform ignores. For
            // example, 2500 ms after the renderer was created, time is 2.5.
            glUniform1f(glGetUniformLocation(program, "time"), (SystemClock.elapsedRealtime() - start) / 1000f);
            glUniform2f(glGetUniformLocation(program, "resolution"), width, height);
            int position = glGetAttribLocation(program, "position");
            // The put in the field initializer left the position at 8, and the pointer call reads
            // from the buffer's current position.
            quad.position(0);
            glEnableVertexAttribArray(position);
            glVertexAttribPointer(position, 2, GL_FLOAT, false, 0, quad);
            glDrawArrays(GL_TRIANGLE_STRIP, 0, 4);
        }

        private void loadTextures() {
            // Recorded before the map is read, so a setTexture during the upload bumps the counter
            // and the next frame uploads again.
            loadedVersion = texturesVersion;
            for (int id : textureIds.values()) {
                glDeleteTextures(1, new int[]{id}, 0);
            }
            textureIds.clear();
            for (Map.Entry<String, Bitmap> entry : textures.entrySet()) {
                int[] id = new int[1];
                glGenTextures(1, id, 0);
                glBindTexture(GL_TEXTURE_2D, id[0]);
                glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR);
                glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR);
                glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE);
                glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE);
                GLUtils.texImage2D(GL_TEXTURE_2D, 0, entry.getValue(), 0);
                textureIds.put(entry.getKey(), id[0]);
            }
        }

        /**
         * Returns 0 when the source does not compile or link; the view then stays black.
         */
        private static int buildProgram(String fragment) {
            int vertexShader = compileShader(GL_VERTEX_SHADER, VERTEX);
            int fragmentShader = compileShader(GL_FRAGMENT_SHADER, fragment);
            int program = 0;
            // If either shader failed, no program is made, and GL ignores the deletion of a 0
            // handle below.
            if (vertexShader != 0 && fragmentShader != 0) {
                program = glCreateProgram();
                glAttachShader(program, vertexShader);
                glAttachShader(program, fragmentShader);
                glLinkProgram(program);
                int[] linked = new int[1];
                glGetProgramiv(program, GL_LINK_STATUS, linked, 0);
                if (linked[0] == 0) {
                    Log.e(TAG, glGetProgramInfoLog(program));
                    glDeleteProgram(program);
                    program = 0;
                }
            }
            // Attached shaders stay alive until their program is deleted, so they can be released
            // here.
            glDeleteShader(vertexShader);
            glDeleteShader(fragmentShader);
            return program;
        }

        private static int compileShader(int type, String source) {
            int shader = glCreateShader(type);
            glShaderSource(shader, source);
            glCompileShader(shader);
            int[] compiled = new int[1];
            glGetShaderiv(shader, GL_COMPILE_STATUS, compiled, 0);
            if (compiled[0] == 0) {
                Log.e(TAG, glGetShaderInfoLog(shader));
                glDeleteShader(shader);
                return 0;
            }
            return shader;
        }
    }
}
