/*
 * Wraps a native image-processing engine behind a Java object that keeps the native handle in
 * mEnginePtr and forwards nearly every call, with that handle, to a matching native method.
 * Construction checks that the native library loaded, creates the native engine from a
 * QueenConfig, copies bundled model assets into the app cache and registers the instance with
 * LicenseHelper; a zero handle at that point makes the constructor throw. A caller then sets up
 * input (texture, bitmap or raw frame data), output texture and effect parameters, feeds frames
 * through the updateInput...AndRunAlg methods, and calls render or renderTexture to get the output
 * texture id. Most public methods call checkEngineState first, so once release has zeroed the
 * handle they throw IllegalStateException. The Java side owns the Texture2D objects it creates and
 * releases them before the native engine is freed.
 */
package com.taobao.android.libqueen;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.taobao.android.libqueen.exception.InitializationException;
import com.taobao.android.libqueen.license.LicenseHelper;
import com.taobao.android.libqueen.util.ContextManager;
import com.taobao.android.libqueen.util.StorageUtils;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 *
 * 美颜算法引擎操作类
 * 位于一个单独线程(GLThread)中.
 * 该线程必须要有一个OpenGL环境.
 *
 */

public class QueenEngine {

    private static final String TAG = "MediaChainEngine";

    /**
     * Native engine handle returned by nInit. Zero means the engine was never created or has been
     * released, and that is the value initialized and every checkEngineState guard reject.
     */
    private long mEnginePtr;
    /**
     * Evaluated once during class initialization. Static initializers run in textual order, so
     * QueenLoader.initialize has already run when sThrowable is read on the next line, and that
     * line picks up whatever error it recorded.
     */
    private static boolean sLibraryLoaded = QueenLoader.initialize();
    /**
     * Cause handed to InitializationException when loading failed. The reference is copied once at
     * class init, so a later change to QueenLoader.sThrowable is not seen here.
     */
    private static Throwable sThrowable = QueenLoader.sThrowable;

    /**
     * Kept for the asset copy in initInner and returned by getContext.
     */
    private Context mContext;

    //输入和输出纹理
    private Texture2D mInputTexture = null;
    /**
     * Both textures are created lazily: the input one by setInputBitMap and the output one by
     * autoGenOutTexture. release frees both and sets them back to null.
     */
    private Texture2D mOutTexture = null;

    /**
     * Textures made through createTexture2D. release calls release on each of them before the
     * native engine is freed. Entries are only ever added.
     */
    private ArrayList<BaseHandle> mHandles = new ArrayList<>();

    /*
    *绘制线程 Id 保证在同一线程绘制
    * */
    private long mGlThreadId = -1L;

    /**
     * All four constructors end in init. init throws InitializationException if the library failed
     * to load or if the native handle is zero afterwards.
     */
    public QueenEngine(Context context, QueenConfig queenConfig) throws InitializationException {
        init(context, queenConfig);
    }

    /**
     * Builds a default QueenConfig and sets only withContext and toScreen from the two flags.
     */
    public QueenEngine(Context context, boolean hasContext, boolean renderScreen) throws InitializationException {
        QueenConfig queenConfig = new QueenConfig();
        queenConfig.withContext = hasContext;
        queenConfig.toScreen = renderScreen;
        init(context, queenConfig);
    }

    public QueenEngine(Context context) throws InitializationException {
        // Delegates with renderScreen false, which in turn reaches the two-flag constructor. For
        // example, new QueenEngine(ctx) ends with a config where withContext=false and
        // toScreen=false.
        this(context, false);
    }

    public QueenEngine(Context context, boolean renderScreen) throws InitializationException {
        this(context, false, renderScreen);
    }

    /**
     * The library check comes first, so no native method is called when loading failed. The second
     * check turns a zero handle from nInit into an InitializationException.
     */
    private void init(Context context, QueenConfig queenConfig) throws InitializationException {

        if (!isLibraryLoaded()) {
            throw new InitializationException(sThrowable);
        }

        initInner(context, queenConfig);

        if (!initialized()) {
            throw new InitializationException("queen engine initialize failure");
        }
    }

    /**
     * Guarded by isLibraryLoaded again even though init already checked it, so on its own this
     * method does nothing when loading failed.
     */
    private void initInner(Context context, QueenConfig queenConfig) {
        if (isLibraryLoaded()) {
            mContext = context;
            ContextManager.setContext(context);

            // Fills a missing cache path into the caller's own config object, so that same
            // QueenConfig instance holds the derived path afterwards.
            if (queenConfig.cachePath == null) {
                queenConfig.cachePath = StorageUtils.getCacheDirectoryPath(context);
            }

            // The handle must be stored before the asset step below, because setAlgResourcePath
            // goes through checkEngineState. If nInit returns 0 and assets exist, that check
            // throws IllegalStateException here rather than init's InitializationException.
            mEnginePtr = nInit(context, queenConfig);

            //copy assets 到内部路径
            String[] files = QueenUtil.getFileListFromAssets(mContext, "queen_res/models/0_3");
            // The copy and the resource-path setup run only when the asset folder lists at least
            // one file. A null or empty listing skips both.
            if (files != null && files.length > 0) {
                // The target is the app cache directory plus the same relative path, so algorithm
                // ids 0 and 10 below are both pointed at one shared directory.
                String resCacheDir = this.mContext.getCacheDir() + File.separator + "queen_res/models/0_3";
                QueenUtil.copyFilesFromAssets(mContext, "queen_res/models/0_3", resCacheDir);
                //设置素材路径
                setAlgResourcePath(0, resCacheDir);
                setAlgResourcePath(10, resCacheDir);
            }

            // Registers this instance with LicenseHelper. release sets it back to null.
            LicenseHelper.setsQueenEngine(this);
        }

    }

    /**
     * The only validity test in this class: a non-zero handle.
     */
    private boolean initialized() {
        return mEnginePtr != 0;
    }

    /**
     * Called at the start of almost every forwarding method, so a released or failed engine throws
     * here instead of passing a zero handle to native code.
     */
    private void checkEngineState() {
        if (!initialized()) {
            throw new IllegalStateException("queen engine is illegal state");
        }
    }

    /**
     * 获取引擎句柄
     */
    public long getEngineHandler() {
        // Returns the raw handle without the state check. It is 0 after release or when creation
        // failed.
        return mEnginePtr;
    }
    
    // ============================================================================================

    /**
     * 设置算法资源对应的路径
     *
     * @param alg 算法类型，见QueenAlg
     * @param absoluteDirPath 资源目录(/xxx/xxx)
     */
    void setAlgResourcePath(final int alg, final String absoluteDirPath) {
        checkEngineState();
        nSetAlgResourcePath(mEnginePtr, alg, absoluteDirPath);
    }

    /**
     * 设置算法执行间隔
     *
     * @param algFlag 算法类型，见QueenAlg
     *
     * @param frameInterval 间隔帧数
     */
    void setAlgFrameInterval(final int algFlag, final int frameInterval) {
        checkEngineState();
        nSetAlgFrameInterval(mEnginePtr, algFlag, frameInterval);
    }

    /**
     * 设置输入的texture，渲染结果为纹理
     *
     * @param inputTexture 输入纹理id
     * @param inputWidth 输入纹理宽度
     * @param inputHeight 输入纹理高度
     * @param autoFitOutTexture 根据输入纹理尺寸来自适应输出纹理
     */
    public void setInputTexture(final int inputTexture,
                                final int inputWidth, final int inputHeight,
                                final boolean autoFitOutTexture) {
        checkEngineState();
        Log.i("QueenEngine#", "setInputTexture [width: " + inputWidth + ", height: " + inputHeight + "]");
        nSetInputTexture(mEnginePtr, inputTexture, inputWidth, inputHeight, autoFitOutTexture);
    }

    /**
     * 更新输入纹理id
     *
     * @param inputTexture 输入纹理id
     */
    public void updateInputTexture(final int inputTexture) {
        checkEngineState();
        nUpdateInputTextureId(mEnginePtr, inputTexture);
    }

    /**
     * 设置输入纹理
     * @param bitmap
     */
    public void setInputBitMap(Bitmap bitmap) {
        checkEngineState();
        // The first call creates an engine-bound texture from the bitmap and registers it as input
        // with autoFit false, then sets input flip 0 and render/face flip (0, 2). Later calls only
        // refresh the texture content, so the width and height sent to nSetInputTexture stay those
        // of the first bitmap.
        if (null == mInputTexture) {
            mInputTexture = new Texture2D(mEnginePtr);
            mInputTexture.initWithBitmap(bitmap);
            nSetInputTexture(mEnginePtr, mInputTexture.getTextureId(),
                    bitmap.getWidth(), bitmap.getHeight(), false);
            setInputFlip(0);
            setRenderAndFaceFlip(0, 2);
        } else {
            mInputTexture.updateWithBitmap(bitmap);
        }
    }

    /**
     * 设置屏幕上的渲染区域
     * @param x 左上角x
     * @param y 左上角y
     * @param width 宽
     * @param height 高
     */
    public void setScreenViewport(int x, int y, int width, int height) {
        checkEngineState();
        nSetScreenViewport(mEnginePtr, x, y, width, height);
    }

    /**
     * 设置输出区域，输出区域必须在输出纹理之内。
     * @param x 左上角x
     * @param y 左上角y
     * @param width 宽
     * @param height 高
     */
    public void setOutputRect(int x, int y, int width, int height) {
        checkEngineState();
        nSetOutputRect(mEnginePtr, x, y, width, height);
    }

    /**
     * 使用外部纹理作为输出纹理，大小无限制
     *
     * @param outTexture 输出纹理
     * @param width      输出宽度
     * @param height     输出高度
     */
    public void updateOutTexture(final int outTexture, int width, int height) {
        // Same as the four-argument form with scaleToOut false.
        updateOutTexture(outTexture, width, height, false);
    }

    /**
     * 使用外部纹理作为输出纹理，大小无限制
     *
     * @param outTexture 输出纹理
     * @param width      输出宽度
     * @param height     输出高度
     * @param scaleToOut 是否等比缩放到输出
     */
    public void updateOutTexture(final int outTexture, int width, int height, boolean scaleToOut) {
        checkEngineState();
        nUpdateOutTexture(mEnginePtr, outTexture, width, height, scaleToOut);
    }

    /**
     * 设置渲染和人脸的旋转
     *
     * @param textureRotate 纹理旋转
     * @param faceFlip      人脸翻转
     */
    public void setRenderAndFaceFlip(int textureRotate, int faceFlip) {
        checkEngineState();
        nSetRenderAndFaceFlip(mEnginePtr, textureRotate, faceFlip);
    }

    /**
     * 设置位图
     *
     * @param bitmap
     * @param name bitmap对应名称。
     * @param x     左上角X
     * @param y     左上角Y
     * @param scaleX 绘制的宽度
     * @param scaleY 绘制的高度
     */
    public void setBitmap(Bitmap bitmap,final String name,
                          final float x, final float y, final float scaleX, final float scaleY) {
        checkEngineState();
        nSetBitmap(mEnginePtr, bitmap, name, x,y,scaleX,scaleY);
    }

    /**
     * 设置绘制贴图，如水印，背景图等，可设置多个
     *
     * @param path  位图路径
     * @param name bitmap对应名称。
     * @param x     左上角X
     * @param y     左上角Y
     * @param scaleX 绘制的宽度
     * @param scaleY 绘制的高度
     */
    public void setBitmapByFilePath(String path,
                                    final String name, final float x, final float y, final float scaleX, final float scaleY) {
        checkEngineState();
        nSetBitmapByFilePath(mEnginePtr, path, name, x,y,scaleX,scaleY);
    }

    /**
     * 删除位图
     *
     * @param name bitmap对应名称。
     */
    public void removeBitmap(String name) {
        checkEngineState();
        nRemoveBitmap(mEnginePtr, name);
    }

    /**
     * 设置美颜的类型
     *
     * @param beautyType    美颜类型 See {@link QueenBeauty}
     * @param enable  开关标志
     * @param back  强制后置使用
     */
    public void enableBeautyType(int beautyType, boolean enable, boolean back) {
        checkEngineState();
        nEnableBeautyType(mEnginePtr, beautyType, enable, back);
    }

    /**
     * 设置美颜的类型，不强制后置使用
     * @param beautyType
     * @param enable
     */
    public void enableBeautyType(int beautyType, boolean enable) {
        // Same as the three-argument form with back=false.
        enableBeautyType(beautyType, enable, false);
    }

    /**
     * 设置基础美颜参数 See {@link BeautyParam}
     * @param type  基础美颜参数类型, See {@link BeautyParam}
     * @param val  值
     */
    public void setBeautyParam(final int type, final float val) {
        checkEngineState();
        nSetBeautyParams(mEnginePtr, type, val);
    }

    /**
     * 获取基础美颜参数
     * @return  基础美颜参数值
     */
    public float getBeautyParam(final int type) {
        checkEngineState();
        return nGetBeautyParams(mEnginePtr, type);
    }

    /**
     * 设置美妆图片
     *
     * @param makeupTypeId 美妆类型
     * @param images  图片列表
     * @param ratio  资源比例
     * @param alpha  淡妆透明度
     *
     */
    public void setMakeupImage(int makeupTypeId, String[] images, int ratio, int alpha) {
        checkEngineState();
        nSetMakeupImage(mEnginePtr, makeupTypeId, images, ratio, alpha);
    }

    /**
     * 设置美妆图透明度
     *
     * @param makeupType 美妆类型 See {@link QueenMakeupType}
     * @param alpha 透明度，0-1
     * @param lightMakeupAlpha 淡妆透明度
     */
    public void setMakeupAlpha(final int makeupType, final float alpha, float lightMakeupAlpha) {
        checkEngineState();
        nSetMakeupAlpha(mEnginePtr, makeupType, alpha, lightMakeupAlpha);
    }

    /**
     * 设置美型参数 See: {@link BeautyShapeType}
     * @param beautyType  美型参数
     * @param val  值
     */
    public void updateFaceShape(int beautyType, float val) {
        checkEngineState();
        nUpdateFaceShape(mEnginePtr, beautyType, val);
    }

    /**
     * 美型是否剪裁边缘
     */
    public void setFaceShapeClipEdge(final int clipEdge) {
        checkEngineState();
        nSetFaceShapeClipEdge(mEnginePtr, clipEdge);
    }

    /**
     * 开启美颜美型特效 See: {@link QueenEffect}
     *
     * @param effect 特效类型
     */
    void setEffect(int effect) {
        checkEngineState();
        nSetEffect(mEnginePtr, effect);
    }

    /**
     * 输入的纹理需要翻转 See: {@link QueenInputFlip}
     * 传参范围：const int QUEEN_INPUT_FLIP_NONE/ X/ Y等
     */
    public void setInputFlip(final int isFlip) {
        checkEngineState();
        nSetInputFlip(mEnginePtr, isFlip);
    }

    /**
     * 重置内部GL状态
     */
    void resetAllGLState() {
        checkEngineState();
        nResetAllGLState(mEnginePtr);
    }

    /**
     * 更新输入纹理的变换矩阵
     *
     * @param mat 输入纹理的变换矩阵
     */
    public void updateInputMatrix(float[] mat) {
        checkEngineState();
        nUpdateOesTextureMatrix(mEnginePtr, mat);
    }

    /**
     * 设置当前pts
     */
    void setCurrentPts(long pts) {
        checkEngineState();
        nSetCurrentPts(mEnginePtr, pts);
    }

    /**
     * 开始渲染来自镜头的实时THREAD_IN纹理
     * @return 返回输出的纹理 Id
     */
    public int render() {
        checkEngineState();
        //恢复状态默认值，防止调用方进行修改
        resetAllGLState();
        // The first thread that renders is recorded as the GL thread. Renders from other threads
        // later on do not change it; only setGlThreadId can.
        if (-1L == mGlThreadId) {
            mGlThreadId = Thread.currentThread().getId();
        }
        // Returns the output texture id produced by the native render.
        return nRender(mEnginePtr);
    }

    /**
     * 自动生成输出纹理，输出宽高由内部决定。
     * @return 返回输出的纹理
     */
    public Texture2D autoGenOutTexture() {
        return autoGenOutTexture(false);
    }

    /**
     * 自动生成输出纹理，输出宽高由内部决定。
     * @param transpose 是否交换输出宽高
     * @return 返回输出的纹理，生成失败时返回null
     */
    public Texture2D autoGenOutTexture(boolean transpose) {
        checkEngineState();
        // A non-positive id means generation failed. null is returned and mOutTexture is left
        // untouched.
        int outTexture = nAutoGenOutTexture(mEnginePtr, transpose);
        if (outTexture <= 0) {
            return null;
        }

        // One Texture2D wrapper is reused, so every successful call returns the same object,
        // re-initialised with the new id and size. A result kept from an earlier call changes
        // along with it.
        if (null == mOutTexture) {
            mOutTexture = new Texture2D(mEnginePtr);
        }
        int[] size = new int[2];
        // nGetOutSize fills the two-element array. With transpose the entries are passed in
        // swapped order, so size {1280, 720} becomes init(id, 720, 1280, false).
        nGetOutSize(mEnginePtr, size);
        if (transpose) {
            mOutTexture.init(outTexture, size[1], size[0], false);
        } else {
            mOutTexture.init(outTexture, size[0], size[1], false);
        }

        return mOutTexture;
    }

    /**
     * 开始渲染THREAD_IN OES纹理
     *
     * @param matrix 输入纹理变换矩阵
     * @return 返回输出的纹理 Id
     */
    public int renderTexture(float[] matrix) {
        checkEngineState();
        // Same sequence as render, except the OES transform matrix is set after the GL reset and
        // before nRender, so each call's matrix applies to that frame.
        resetAllGLState();
        nUpdateOesTextureMatrix(mEnginePtr, matrix);
        if (-1L == mGlThreadId) {
            mGlThreadId = Thread.currentThread().getId();
        }
        return nRender(mEnginePtr);
    }

    /**
     * 更新输入数据并运行算法
     * @param data  原始数据
     * @param type  原始数据对应类型，See {@link QueenAlgInputType}
     * @param width  对应数据的宽
     * @param height 对应数据的高
     * @param rotate 顺时针旋转，人脸FACE向量会一同旋转
     * @param faceType 面部方向，See{@link QueenAlgInputFaceType}
     * @param pts 当前帧对应的PTS
     * @param flag       标志位
     */
    public void updateInputDataAndRunAlg(byte[] data, int type, int width, int height,
                                         int rotate, int faceType, int pts, int flag) {
        // Overload chain: this form adds mirror=false, the next adds isVertical=false, and only
        // the last one calls native code. Each level repeats the GL thread check.
        QueenUtil.checkGLThread(this);
        updateInputDataAndRunAlg(data, type, width, height, rotate, faceType, pts, flag, false);
    }

    /**
     * 更新输入OES纹理数据并运行算法
     * 与setInputTexture 方式类似
     * @param inputTexture OES输入纹理
     * @param rotate
     * @param pts 当前帧对应的PTS
     * @param flag       标志位
     */
    public void updateInputTextureBufferAndRunAlg(int inputTexture, int rotate, int pts, boolean flag) {
        checkEngineState();
        QueenUtil.checkGLThread(this);
        nUpdateInputTextureBufferAndRunAlg(mEnginePtr, inputTexture, rotate,
                pts, flag);
    }

    /**
     * 更新输入数据并运行算法
     * @param data       原始数据
     * @param type       原始数据对应类型，See {@link QueenAlgInputType}
     * @param width      对应数据的宽
     * @param height     对应数据的高
     * @param rotate     顺时针旋转，人脸FACE向量会一同旋转See{@link QueenAlgInputTextureRotate}
     * @param faceType   面部方向，See{@link QueenAlgInputFaceType}
     * @param pts       当前帧对应的PTS
     * @param flag       标志位
     * @param mirror     顺时针旋转后再进行镜像
     */
    public void updateInputDataAndRunAlg(byte[] data, int type, int width, int height,
                                         int rotate, int faceType,
                                         int pts, int flag, boolean mirror) {
        QueenUtil.checkGLThread(this);
        updateInputDataAndRunAlg(data, type, width, height, rotate, faceType,
                pts, flag, mirror, false);
    }

    /**
     * 更新输入数据并运行算法
     *
     * @param data 原始数据
     * @param type 原始数据对应类型，See {@link QueenAlgInputType}
     * @param width 对应数据的宽
     * @param height 对应数据的高
     * @param rotate 顺时针旋转，人脸FACE向量会一同旋转See{@link QueenAlgInputTextureRotate}
     * @param faceType 面部方向，See{@link QueenAlgInputFaceType}
     * @param pts      当前帧对应的PTS
     * @param flag     标志位
     * @param mirror   顺时针旋转后再进行镜像
     * @param isVertical  是否是垂直绘制,为true时强制绘制成垂直方向
     */
    public void updateInputDataAndRunAlg(final byte[] data, int type,
                                         final int width,
                                         final int height, int rotate,
                                         int faceType, int pts,
                                         final int flag, final boolean mirror,
                                         final boolean isVertical) {
        // Only this overload checks engine state; the shorter forms reach that check through
        // delegation.
        checkEngineState();
        QueenUtil.checkGLThread(this);
        nUpdateInputDataAndRunAlg(mEnginePtr, data, type, width, height, rotate,
                faceType, pts, flag, mirror, isVertical);
    }

    /**
     * 以Bitmap像素数据作为输入并运行算法
     * @param bitmap
     */
    public void updateInputDataAndRunAlg(Bitmap bitmap) {
        checkEngineState();
        QueenUtil.checkGLThread(this);
        // Copies the pixels into a heap ByteBuffer sized by getByteCount, so array() returns the
        // backing array holding the bitmap's raw pixel bytes in the bitmap's own config.
        ByteBuffer rgbByteBuffer = ByteBuffer.allocate(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(rgbByteBuffer);
        // Passed as input type 2, with rotation, face type, pts and flag all 0, through the
        // eight-argument overload.
        updateInputDataAndRunAlg(rgbByteBuffer.array(),
                2, bitmap.getWidth(), bitmap.getHeight(), 0, 0, 0, 0);
    }

    /**
     * 使用nativeBuffer代替data进行算法输入
     *
     * @param nativeBuffer 原始数据对应 native 内存，由 allocateNativeBuffer 产生
     * @param type       原始数据对应类型，See {@link QueenAlgInputType}
     * @param width      对应数据的宽
     * @param height     对应数据的高
     * @param rotate     顺时针旋转，人脸FACE向量会一同旋转See{@link QueenAlgInputTextureRotate}
     * @param faceType   面部方向，See{@link QueenAlgInputFaceType}
     * @param pts       当前帧对应的PTS
     * @param flag       标志位
     */
    public void updateInputNativeBufferAndRunAlg(long nativeBuffer, int type, int width, int height,
                                                 int rotate, int faceType, int pts, int flag) {
        checkEngineState();
        QueenUtil.checkGLThread(this);
        nUpdateInputNativeBufferAndRunAlg(mEnginePtr, nativeBuffer, type, width, height,
                rotate, faceType, pts, flag);
    }

    /**
     *
     * @param data 数据源
     * @return 分配好的native内存首地址
     */
    public long allocateNativeBuffer(byte[] data) {
        // Takes no engine handle and skips the state check. Each address returned here should
        // later be passed to releaseNativeBuffer.
        return nAllocateNativeBuffer(data);
    }

    /**
     * 将source buffer 拷贝到 dest
     *
     * @param src     源buffer
     * @param dest 生成的buffer
     * @return 生成buffer的地址
     */
    public long copyNativeBuffer(long src, long dest) {
        // Unlike allocateNativeBuffer and releaseNativeBuffer, this passes the engine handle, but
        // it does not run checkEngineState first.
        return nCopyNativeBuffer(mEnginePtr, src, dest);
    }
    /**
     * 释放native内存
     *
     * @param buffer 使用allocateNativeBuffer方法申请的native 内存
     */
    public void releaseNativeBuffer(long buffer) {
        nReleaseNativeBuffer(buffer);
    }

    /**
     * 本地运行算法
     */
    void runAlg() {
        checkEngineState();
        nRunAlg(mEnginePtr);
    }

    /**
     * 设置是否在内部进行人脸检测
     */
    void setFaceDetectionInside(boolean faceDetectionInside) {
        checkEngineState();
        nSetFaceDetectionInside(mEnginePtr, faceDetectionInside);
    }

    /**
     * 设置滤镜
     * @param filterPath 滤镜路径
     */
    public void setFilter(String filterPath) {
        checkEngineState();
        // Same as the two-argument form with isOssPath false.
        nSetFilter(mEnginePtr, filterPath, false);
    }
    /**
     * 设置滤镜
     * @param filterPath 滤镜路径
     * @param isOssPath 是否是oss路径
     */
    public void setFilter(String filterPath, boolean isOssPath) {
        checkEngineState();
        nSetFilter(mEnginePtr, filterPath, isOssPath);
    }

    /**
     * 设置前景目标扣图结果的外扩参数
     * @param padding 外扩的范围
     */
    public void setAISegmentForegroundPadding(int padding) {
        checkEngineState();
        nSetAISegmentForegroundPadding(mEnginePtr, padding);
    }

    /**
     * 开启QueenEngine 内部debug日志
     */
    public void enableDebugLog() {
        checkEngineState();
        setLogDebug(mEnginePtr, true);
    }

    /**
     * 设置响应算法是否异步进行
     * @param alg 算法类型,See {@link QueenAlg}
     * @param asych 是否异步
     */
    public void setAlgAsych(final int alg, final boolean asych) {
        checkEngineState();
        nSetAlgAsych(mEnginePtr, alg, asych);
    }

    /**
     * @param effect 特效类型，See{@link QueenEffect}
     * @param enable 开关标志，true开启，false关闭
     */
    void enableEffect(final int effect, final boolean enable) {
        checkEngineState();
        nEnableEffect(mEnginePtr, effect, enable);
    }

    /**
     * 判断某个功能是否开启
     * @param type 特效类型，See{@link QueenEffect}
     * @return 是否开启
     */
    boolean isEffectEnable(int type) {
        checkEngineState();
        return nIsEffectEnable(mEnginePtr, type);
    }

    /**
     * 判断某个功能是否存在
     *
     * @param type 特效类型
     * @return 是否存在
     */
    boolean isEffectExit(int type) {
        checkEngineState();
        return nIsEffectExit(mEnginePtr, type);
    }

    boolean isBitmapExit(String name) {
        checkEngineState();
        return nIsBitmapExit(mEnginePtr, name);
    }

    /*
     * 删除外部输出纹理，使用默认输出纹理
     *  */
    void removeOutTexture() {
        checkEngineState();
        nRemoveOutTexture(mEnginePtr);
    }

    /**
     * 输出NV12数据
     */
    void setOutputNV12Data() {
        checkEngineState();
        nSetOutputNV12Data(mEnginePtr);
    }

    boolean isOutputNV12Data() {
        checkEngineState();
        return nIsOutputNV12Data(mEnginePtr);
    }

    /**
     * 删除所有位图
     */
    void removeAllBitmap() {
        checkEngineState();
        nRemoveAllBitmap(mEnginePtr);
    }

    /**
     * 添加素材
     * @param materialPath， 本地路徑或者OSS路徑
     */
    public boolean addMaterial(String materialPath) {
        checkEngineState();
        return nAddMaterial(mEnginePtr, materialPath);
    }

    /**
     * 移除素材
     * @param materialPath， 本地路徑或者OSS路徑
     */
    public boolean removeMaterial(String materialPath) {
        checkEngineState();
        return nRemoveMaterial(mEnginePtr, materialPath);
    }

    /**
     * 创建由引擎管理的纹理，release时一并释放
     */
    public Texture2D createTexture2D() {
        checkEngineState();
        // The texture is bound to the current handle and tracked in mHandles, so release frees it
        // with the engine.
        Texture2D texture2D = new Texture2D(mEnginePtr);
        mHandles.add(texture2D);
        return texture2D;
    }

    /**
     * 释放内部资源，调用后引擎关闭，无法再使用
     */
    public void release() {
        // Does nothing when the handle is already 0, so a second call returns at once.
        if (initialized()) {
            // Java-side textures are released first, while the native engine they were created
            // with still exists.
            if (null != mInputTexture) {
                mInputTexture.release();
                mInputTexture = null;
            }

            if (null != mOutTexture) {
                mOutTexture.release();
                mOutTexture = null;
            }

            for (BaseHandle handle : mHandles) {
                handle.release();
            }

            nRelease(mEnginePtr);
            // After the handle is zeroed, initialized is false and every checked method throws
            // IllegalStateException.
            mEnginePtr = 0;
            LicenseHelper.setsQueenEngine(null);
        }
    }

    /**
     * 显示面部关键点debug
     */
    public void enableFacePointDebug(final boolean enableFacePointDebug) {
        checkEngineState();
        nEnableFacePointDebug(mEnginePtr, enableFacePointDebug);
    }

    /**
     * @return Android Context
     */
    public Context getContext() {
        // Context given at construction. No state check here, so it is still returned after
        // release.
        return mContext;
    }

    /**
     * 设置绿幕 see: {@link QueenGreenAlg}
     * @param greenAlg  绿幕算法
     */
    public void setGreenScreen(String greenAlg, boolean useBgColor, float thresh, boolean useUv) {
        checkEngineState();
        nSetGreenScreen(mEnginePtr, greenAlg, useBgColor, thresh, useUv);
    }

    /**
     * 设置segment 后是否上下翻转
     * @param flipY
     */
    public void setSegmentInfoFlipY(boolean flipY){
        nSetSegmentInfoFlipY(mEnginePtr, flipY);
    }

    /**
     *  设置省电模式
     * @param useSkip
     */
    public void setPowerSaving(boolean useSkip) {
        nSetPowerSaving(mEnginePtr, useSkip);
    }

    /*package*/ void setGlThreadId(long glThreadId) {
        // Lets code in the package set or reset the GL thread id. render records a thread only
        // while the id is still -1.
        mGlThreadId = glThreadId;
    }

    /*package*/ long getGlThreadId() {
        return mGlThreadId;
    }

    /**
     * Reflects only the one-time static load result from QueenLoader.
     */
    private static boolean isLibraryLoaded() {
        return sLibraryLoaded;
    }

    /**
     * Native declarations. Each method taking nativePtr expects the handle from nInit, while
     * nAllocateNativeBuffer and nReleaseNativeBuffer take no handle.
     */
    private native long nInit(Context context, QueenConfig queenConfig);
    private native void setLogDebug(long nativePtr, boolean enable);
    private native void nRelease(long nativePtr);
    private native void nSetAlgResourcePath(long nativePtr, int alg, String path);
    private native void nSetAlgFrameInterval(long nativePtr, int alg, int frameInterval);
    private native void nSetInputTexture(long nativePtr, int inputTexture, int width, int height, boolean autoRotateOut);
    private native void nUpdateInputTextureId(long nativePtr, int inputTexture);
    private native void nSetScreenViewport(long nativePtr, int left, int top, int width, int height);
    private native void nSetOutputRect(long nativePtr, int left, int top, int width, int height);
    private native void nUpdateOutTexture(long nativePtr, int outTexture, int width, int height, boolean autoScale);
    private native void nSetRenderAndFaceFlip(long nativePtr, int textureRotate, int faceFlip);
    private native void nSetBitmap(long nativePtr, Bitmap bitmap,final String name,
                                         final float x, final float y, final float scaleX, final float scaleY);
    private native void nSetBitmapByFilePath(long nativePtr, String path,
                                             final String name, final float x, final float y, final float scaleX, final float scaleY);
    private native void nRemoveBitmap(long nativePtr, String name);
    private native void nEnableBeautyType(long nativePtr, int type, boolean enableBeauty, boolean fast);
    private native float nGetBeautyParams(final long nativePtr, final int type);
    private native void nSetBeautyParams(final long nativePtr, final int type, final float val);
    private native void nSetMakeupImage(final long nativePtr, int makeupType, String[] materials, int policy, int alpha);
    private native void nSetMakeupAlpha(final long nativePtr, final int makeupType, final float alpha, float lightMakeupAlpha);
    private native void nUpdateFaceShape(final long nativePtr, final int faceShapeType, final float val);
    private native void nSetFaceShapeClipEdge(final long nativePtr, final int clipEdge);
    private native void nSetEffect(long nativePtr, final int type);
    private native void nSetInputFlip(final long nativePtr, final int isFlip);
    private native void nResetAllGLState(long nativePtr);
    private native void nUpdateOesTextureMatrix(long nativePtr, float[] mat);
    private native void nSetCurrentPts(long nativePtr, long pts);
    private native int nRender(long nativePtr);
    private native int nAutoGenOutTexture(long nativePtr, boolean transpose);
    private native void nUpdateInputTextureBufferAndRunAlg(long nativePtr, int inputTexture, int enableFlip, int pts, boolean bOESTexture);
    private native void nUpdateInputDataAndRunAlg(long nativePtr, byte[] data, int type, int width, int height,
                                                  int rotate, int faceDetectType, int pts, int flag, boolean needHorReverseOutput, boolean needVerticalOutput);

    private native void nUpdateInputNativeBufferAndRunAlg(long nativePtr, long inputDataBuffer, int type, int width, int height,
                                                          int rotate, int faceType, int pts, int flag);
    private native long nAllocateNativeBuffer(byte[] data);
    private native void nReleaseNativeBuffer(long buffer);
    private native void nRunAlg(long nativePtr);

    private native void nSetFaceDetectionInside(long nativePtr, boolean inside);
    private native long nCopyNativeBuffer(long nativePtr, long src, long dest);

    private native void nEnableEffect(long nativePtr, int type, boolean enable);
    private native boolean nIsEffectEnable(long nativePtr, int type);
    private native boolean nIsEffectExit(long nativePtr, int type);
    private native boolean nIsBitmapExit(long nativePtr, String name);
    private native void nRemoveOutTexture(long nativePtr);
    private native void nSetOutputNV12Data(long nativePtr);
    private native boolean nIsOutputNV12Data(long nativePtr);
    private native void nRemoveAllBitmap(long nativePtr);

    private native void nEnableFacePointDebug(long nativePtr, final boolean enableFacePointDebug);

    private native void nSetGreenScreen(long nativePtr, String greenAlg, boolean useBgColor, float thresh, boolean useUv);
    private native void nSetAISegmentForegroundPadding(long nativePtr, int padding);
    private native void nSetPowerSaving(long nativePtr, boolean useSkip);
    private native void nSetFilter(long nativePtr, String filterPath, boolean isOss);
    private native void nSetAlgAsych(long nativePtr, int alg, boolean asych);
    private native boolean nAddMaterial(long nativePtr, String materialPath);
    private native boolean nRemoveMaterial(long nativePtr, String materialPath);
    private native void nSetSegmentInfoFlipY(long nativePtr, boolean flipY);
    private native void nGetOutSize(long nativePtr, int[] size);

}
