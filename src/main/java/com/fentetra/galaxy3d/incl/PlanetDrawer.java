/*
 * Draws planet models with the planet vertex and fragment shader pair. It follows the same steps
 * as AsteroidDrawer: init builds the program and caches uniform locations, and draw binds one
 * object's vertex, texture-coordinate and normal buffers, its colour and bump textures, its
 * matrices and the scene lights, then draws its triangles. init must run with the GL context
 * current before draw, because draw relies on the cached program and handles. No state is kept per
 * object, so one instance can serve several objects.
 */
package com.fentetra.galaxy3d.incl;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.lights.Lights;
import com.amaxsoftware.oge.objects.IDrawer;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.resources.models.Model;
import com.amaxsoftware.oge.utils.GLESUitls;
import com.amaxsoftware.oge.utils.Matrices;
import com.amaxsoftware.oge.utils.Parameters;
import com.fentetra.galaxy3d.R;

public class PlanetDrawer implements IDrawer {
	private int mProgram;
	/**
	 * Attribute slots used directly in draw, in the same order as the names given to makeProgram.
	 * Keep the two in step, or each buffer reaches the wrong shader input.
	 */
	private final int mAPosition = 0;
	private final int mATextureCoords = 1;
	private final int mANormal = 2;
    /**
     * Filled once by init. A uniform missing from the planet shaders gives -1, and GL then
     * silently ignores uploads to it.
     */
    private int mMVPMatrixHandle;
    private int mVMatrixHandle;
    private int mAmbientLightColor;
    private int mDirectLightDirection;
    private int mDirectionalLightColor;
    private int mEyePosition;
    private int mAntiEye;
    private int mSpecularCoefficient;
	
    public void init(Context context, OGEContext scene, Parameters params){
		mProgram = GLESUitls.makeProgram(context, R.raw.shader__planet__vertex, R.raw.shader__planet__fragment,
		        new String[]{"a_position", "a_textureCoords", "a_normal"});
		mMVPMatrixHandle = GLES20.glGetUniformLocation(mProgram, "u_MVP_Matrix");
        GLESUitls.checkGlError("glGetUniformLocation");

        mVMatrixHandle = GLES20.glGetUniformLocation(mProgram, "u_MV_Matrix");
        GLESUitls.checkGlError("glGetUniformLocation");
        
        mAmbientLightColor = GLES20.glGetUniformLocation(mProgram, "u_sceneAmbientColor");
        GLESUitls.checkGlError("glGetUniformLocation");
        
        mDirectLightDirection = GLES20.glGetUniformLocation(mProgram, "u_directionalLightDirection");
        GLESUitls.checkGlError("glGetUniformLocation");
        
        mDirectionalLightColor = GLES20.glGetUniformLocation(mProgram, "u_directionalLightColor");
        GLESUitls.checkGlError("glGetUniformLocation");
        
        mEyePosition = GLES20.glGetUniformLocation(mProgram, "u_eyePosition");
        GLESUitls.checkGlError("glGetUniformLocation");
        
        mAntiEye = GLES20.glGetUniformLocation(mProgram, "u_antiEye");
        GLESUitls.checkGlError("glGetUniformLocation");
        

        mSpecularCoefficient = GLES20.glGetUniformLocation(mProgram, "u_specularCoefficient");
        GLESUitls.checkGlError("glGetUniformLocation");
        
	}
	
	public void draw(SceneObject sceneObject){
   	 Model model = sceneObject.getModel();
		float[] M_matrix = sceneObject.getModelMatrix();
		float[] P_matrix = sceneObject.getScene().getProjectionMatrix();
		float[] V_matrix = sceneObject.getScene().getViewMatrix();
		// The projection-view-model product places vertices in clip space. The separate
		// view-times-model matrix goes to u_MV_Matrix.
		float[] MVP_matrix = Matrices.getModelViewProjectionMatrix(M_matrix, V_matrix, P_matrix);
		float[] MV_matrix = new float[16];
        Matrix.multiplyMM(MV_matrix, 0, V_matrix, 0, M_matrix, 0);
		
        Lights lights = sceneObject.getScene().getLights();
		
        
		GLES20.glUseProgram(mProgram);
		
        GLES20.glEnableVertexAttribArray(mAPosition);
        // Each position and normal is three 4-byte floats, giving a stride of 12 bytes. Texture
        // coordinates are two floats, giving 8 bytes.
        GLES20.glVertexAttribPointer(mAPosition, 3, GLES20.GL_FLOAT, false, 3*4, model.getVertexBuffer());
        
        GLES20.glEnableVertexAttribArray(mATextureCoords);
        GLES20.glVertexAttribPointer(mATextureCoords, 2, GLES20.GL_FLOAT, false, 2*4, model.getTextureCoordsBuffer());
                
        GLES20.glEnableVertexAttribArray(mANormal);
        GLES20.glVertexAttribPointer(mANormal, 3, GLES20.GL_FLOAT, false, 3*4, model.getNormalBuffer());
        
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, model.getTexture());
        
        // The bump texture goes on unit 1 and the colour texture on unit 0. The two sampler
        // uniforms are then set to those unit numbers, looked up by name on every call.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, model.getBumpTexture());
        GLES20.glUniform1i(GLES20.glGetUniformLocation(mProgram, "u_texture0"), 0);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(mProgram, "u_texture1"), 1);
        
        // GLES 2.0 accepts only false for transpose, so the matrices must already be column-major.
        GLES20.glUniformMatrix4fv(mMVPMatrixHandle, 1, false, MVP_matrix, 0);
        GLES20.glUniformMatrix4fv(mVMatrixHandle, 1, false, MV_matrix, 0);
        
        float[] color = lights.getAmbientColor();
        GLES20.glUniform3f(mAmbientLightColor, color[0], color[1], color[2]);
        
        float[] dir = lights.getDirectionalLight().getDirection();
        GLES20.glUniform3f(mDirectLightDirection, dir[0], dir[1], dir[2]);
        
        color = lights.getDirectionalLight().getColor();
        GLES20.glUniform3f(mDirectionalLightColor, color[0], color[1], color[2]);

        float[] eye = sceneObject.getScene().getEye().getPosition();
        GLES20.glUniform3f(mEyePosition, eye[0], eye[1], eye[2]); 
        
        // The negated, normalized eye position points from the eye toward the origin. For an eye
        // at (3, 0, 4), the length is 5 and the upload is (-0.6, 0, -0.8).
        float[] anti = GLESUitls.normalizeVec3(eye);
        GLES20.glUniform3f(mAntiEye, -anti[0], -anti[1], -anti[2]);
        
        GLES20.glUniform1f(mSpecularCoefficient, model.getSpecularCoefficient());
        
        // Non-indexed drawing needs three vertices per triangle, so 50 triangles draw 150
        // vertices.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, model.getTrianglesCount()*3);
        // The three attribute arrays are switched off after drawing so they do not stay enabled
        // for later draws.
        GLES20.glDisableVertexAttribArray(mAPosition);
        GLES20.glDisableVertexAttribArray(mATextureCoords);
        GLES20.glDisableVertexAttribArray(mANormal);
        
	}
}
