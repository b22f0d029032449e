// Stand-in for Huawei hmf tasks (com.huawei.hmf.tasks, not served).
package com.huawei.hmf.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
