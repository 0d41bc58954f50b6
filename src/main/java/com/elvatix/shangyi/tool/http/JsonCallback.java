package com.elvatix.shangyi.tool.http;

import b.ac;
import b.ad;

import com.c.a.e;
import com.d.a.j.a.d;

import java.lang.reflect.Type;

public abstract class JsonCallback<T> extends com.d.a.c.a_2<T> {
    private Class<T> clazz;
    private Type type;

    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T a(ac response) {
        ad body = response.f();
        if (body == null) return null;

        T data = null;
        e gson = new e();
        com.c.a.d.a_2 jsonReader = new com.c.a.d.a_2(body.e());
        if (type != null) data = gson.a(jsonReader, type);
        if (clazz != null) data = gson.a(jsonReader, clazz);
        return data;
    }

    @Override
    public void a(d<T, ? extends d> request) {
        super.a(request);
    }
}
