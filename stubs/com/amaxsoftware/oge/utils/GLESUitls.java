package com.amaxsoftware.oge.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.opengl.Matrix;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/** Stand-in for the engine's GLES helpers. */
public class GLESUitls {
	/** Compiles the two raw shaders and links them, the attributes bound to slots in the order given. */
	public static int makeProgram(Context context, int vertexShader, int fragmentShader, String[] attributes) {
		int program = GLES20.glCreateProgram();
		int[][] shaders = {{GLES20.GL_VERTEX_SHADER, vertexShader}, {GLES20.GL_FRAGMENT_SHADER, fragmentShader}};
		for (int[] shader : shaders) {
			int id = GLES20.glCreateShader(shader[0]);
			GLES20.glShaderSource(id, new Scanner(context.getResources().openRawResource(shader[1])).useDelimiter("\\A").next());
			GLES20.glCompileShader(id);
			GLES20.glAttachShader(program, id);
		}
		for (int i = 0; i < attributes.length; i++) {
			GLES20.glBindAttribLocation(program, i, attributes[i]);
		}
		GLES20.glLinkProgram(program);
		checkGlError("makeProgram");
		return program;
	}

	public static void checkGlError(String operation) {
		int error = GLES20.glGetError();
		if (error != GLES20.GL_NO_ERROR) {
			throw new IllegalStateException(operation + ": glError " + error);
		}
	}

	public static float[] normalizeVec3(float[] vector) {
		float length = Matrix.length(vector[0], vector[1], vector[2]);
		return new float[]{vector[0] / length, vector[1] / length, vector[2] / length};
	}

	public static int loadTextureFromAssets(Context context, String path) throws IOException {
		InputStream in = context.getAssets().open(path);
		Bitmap bitmap = BitmapFactory.decodeStream(in);
		in.close();
		int[] texture = new int[1];
		GLES20.glGenTextures(1, texture, 0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture[0]);
		GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
		bitmap.recycle();
		return texture[0];
	}

	public static void deleteTexture(int texture) {
		GLES20.glDeleteTextures(1, new int[]{texture}, 0);
	}
}
