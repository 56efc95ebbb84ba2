package com.amaxsoftware.oge.resources.models;

import com.amaxsoftware.oge.resources.Resources;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Stand-in for the engine's model: triangles, textures and a specular coefficient. */
public class Model implements Cloneable {
	private String name;
	private String textureName;
	private String bumpTextureName;
	private float specularCoefficient;
	private float[] vertices;
	private float[] textureCoords;
	private float[] normals;
	private Buffer vertexBuffer;
	private Buffer textureCoordsBuffer;
	private Buffer normalBuffer;
	private int texture;
	private int bumpTexture;

	/** Takes the named textures and puts the vertices in direct buffers. */
	public void load(Resources resources) {
		texture = resources.getTexture(textureName);
		bumpTexture = resources.getTexture(bumpTextureName);
		vertexBuffer = toBuffer(vertices);
		textureCoordsBuffer = toBuffer(textureCoords);
		normalBuffer = toBuffer(normals);
	}

	private static Buffer toBuffer(float[] data) {
		return ByteBuffer.allocateDirect(data.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().put(data).position(0);
	}

	public Model dublicate() {
		try {
			return (Model) clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	public String getName() {
		return name;
	}

	public Buffer getVertexBuffer() {
		return vertexBuffer;
	}

	public Buffer getTextureCoordsBuffer() {
		return textureCoordsBuffer;
	}

	public Buffer getNormalBuffer() {
		return normalBuffer;
	}

	public int getTrianglesCount() {
		return vertices.length / 9;
	}

	public float getSpecularCoefficient() {
		return specularCoefficient;
	}

	public int getTexture() {
		return texture;
	}

	public void setTexture(int texture) {
		this.texture = texture;
	}

	public int getBumpTexture() {
		return bumpTexture;
	}

	public void setBumpTexture(int bumpTexture) {
		this.bumpTexture = bumpTexture;
	}
}
