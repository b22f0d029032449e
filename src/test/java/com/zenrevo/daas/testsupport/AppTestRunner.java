package com.zenrevo.daas.testsupport;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Method;

/**
 * RobolectricTestRunner for every test, as each boots the manifest's Application: before each
 * test's Application is created, the app's process-wide state from earlier tests in the shared sandbox
 * is dropped (AppRun.freshProcess), as a new process would start.
 */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        bootstrappedMethod.getDeclaringClass().getClassLoader()
                .loadClass("com.zenrevo.daas.testsupport.AppRun").getMethod("freshProcess").invoke(null);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
