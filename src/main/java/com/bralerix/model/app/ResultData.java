package com.bralerix.model.app;

/**
 * The server's answer envelope: the payload is in data.
 */
public class ResultData<T> {
    public T data;
}
