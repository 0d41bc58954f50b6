package com.elvatix.shangyi.tool;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

/**
 * Each base method is overridden to call a typed method, which calls super and casts the result.
 * This keeps chained calls typed as GlideRequestOptions. The typed methods must call super, never
 * the override, or the two would recurse endlessly.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {

    /**
     * a() and clone() both route here, so every copy goes through super.a().
     */
    public final GlideRequestOptions copy() {
        return (GlideRequestOptions) super.a();
    }

    public final GlideRequestOptions typedD() {
        return (GlideRequestOptions) super.d();
    }

    public final GlideRequestOptions typedE() {
        return (GlideRequestOptions) super.e();
    }

    public final GlideRequestOptions typedF() {
        return (GlideRequestOptions) super.f();
    }

    public final GlideRequestOptions typedG() {
        return (GlideRequestOptions) super.g();
    }

    public final GlideRequestOptions typedH() {
        return (GlideRequestOptions) super.h();
    }

    /**
     * Calls copy(), which reaches super.a(), so this override does not call itself.
     */
    @Override
    public RequestOptions a() {
        return copy();
    }

    @Override
    public RequestOptions sizeMultiplier(float multiplier) {
        return sizeMultiplierOf(multiplier);
    }

    /**
     * This overload of a takes an int and sets the placeholder. The other a overloads are chosen
     * by their argument types.
     */
    @Override
    public RequestOptions a(int resourceId) {
        return placeholderOf(resourceId);
    }

    @Override
    public RequestOptions override(int width, int height) {
        return overrideOf(width, height);
    }

    @Override
    public RequestOptions priority(Priority priority) {
        return priorityOf(priority);
    }

    /**
     * The raw Option and Object are passed on unchecked, so nothing ties the value's type to the
     * option at compile time.
     */
    @Override
    public RequestOptions set(Option option, Object value) {
        return setOption(option, value);
    }

    /**
     * The raw Transformation goes to a method expecting Transformation<Bitmap>, which is an
     * unchecked conversion.
     */
    @Override
    public RequestOptions a(Transformation transformation) {
        return transformationOf(transformation);
    }

    @Override
    public RequestOptions a(com.bumptech.glide.load.resource.a.j strategy) {
        return typedA(strategy);
    }

    @Override
    public RequestOptions apply(RequestOptions options) {
        return applyOptions(options);
    }

    /**
     * The boolean overloads of a and b map to typedA and typedB. Keep this pairing if any of them
     * is renamed.
     */
    @Override
    public RequestOptions a(boolean flag) {
        return typedA(flag);
    }

    @Override
    public RequestOptions b(int resourceId) {
        return errorOf(resourceId);
    }

    @Override
    public RequestOptions b(com.bumptech.glide.load.b.i strategy) {
        return diskCacheStrategyOf(strategy);
    }

    @Override
    public RequestOptions b(com.bumptech.glide.load.g value) {
        return typedB(value);
    }

    @Override
    public RequestOptions decode(Class resourceClass) {
        return decodeOf(resourceClass);
    }

    @Override
    public RequestOptions b(boolean flag) {
        return typedB(flag);
    }

    public final GlideRequestOptions sizeMultiplierOf(float multiplier) {
        return (GlideRequestOptions) super.sizeMultiplier(multiplier);
    }

    public final GlideRequestOptions overrideOf(int width, int height) {
        return (GlideRequestOptions) super.override(width, height);
    }

    public final GlideRequestOptions priorityOf(Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    public final <T> GlideRequestOptions setOption(Option<T> option, T value) {
        return (GlideRequestOptions) super.set(option, value);
    }

    public final GlideRequestOptions transformationOf(Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.a(transformation);
    }

    /**
     * typedA is overloaded. The argument type decides which super.a receives the call.
     */
    public final GlideRequestOptions typedA(com.bumptech.glide.load.resource.a.j strategy) {
        return (GlideRequestOptions) super.a(strategy);
    }

    public final GlideRequestOptions applyOptions(RequestOptions options) {
        return (GlideRequestOptions) super.apply(options);
    }

    public final GlideRequestOptions placeholderOf(int resourceId) {
        return (GlideRequestOptions) super.a(resourceId);
    }

    public final GlideRequestOptions diskCacheStrategyOf(com.bumptech.glide.load.b.i strategy) {
        return (GlideRequestOptions) super.b(strategy);
    }

    public final GlideRequestOptions typedB(com.bumptech.glide.load.g value) {
        return (GlideRequestOptions) super.b(value);
    }

    public final GlideRequestOptions decodeOf(Class<?> resourceClass) {
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    public final GlideRequestOptions typedA(boolean flag) {
        return (GlideRequestOptions) super.a(flag);
    }

    /**
     * Returns copy() instead of Object.clone(), so clone and a() produce the same kind of copy.
     */
    @Override
    public Object clone() {
        return copy();
    }

    /**
     * d through h follow the same routing: override, then the typed method, then super.
     */
    @Override
    public RequestOptions d() {
        return typedD();
    }

    public final GlideRequestOptions errorOf(int resourceId) {
        return (GlideRequestOptions) super.b(resourceId);
    }

    public final GlideRequestOptions typedB(boolean flag) {
        return (GlideRequestOptions) super.b(flag);
    }

    @Override
    public RequestOptions e() {
        return typedE();
    }

    @Override
    public RequestOptions f() {
        return typedF();
    }

    @Override
    public RequestOptions g() {
        return typedG();
    }

    @Override
    public RequestOptions h() {
        return typedH();
    }
}
