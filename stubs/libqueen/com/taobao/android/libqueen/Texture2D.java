// Stand-in for Aliyun Queen beauty SDK (libqueen): a GL texture.
package com.taobao.android.libqueen;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

public class Texture2D extends BaseHandle {
    private int textureId;
    private boolean owned;

    public Texture2D(long enginePtr) {
    }

    /** Wraps an existing texture; an owned one is deleted on release. */
    public void init(int textureId, int width, int height, boolean owned) {
        this.textureId = textureId;
        this.owned = owned;
    }

    public void initWithBitmap(Bitmap bitmap) {
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        init(ids[0], bitmap.getWidth(), bitmap.getHeight(), true);
        updateWithBitmap(bitmap);
    }

    public void updateWithBitmap(Bitmap bitmap) {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    public int getTextureId() {
        return textureId;
    }

    @Override
    public void release() {
        if (owned && textureId != 0) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
        }
        textureId = 0;
    }
}
