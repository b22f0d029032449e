/*
 * Exposes the four repair operations to the activities and forwards each one to a RepairModel it
 * owns. Every method passes the model a fresh anonymous OnHttptListener whose success, failure and
 * dismiss calls go to the base presenter's onBaseSucc, onBaseFail and onBaseDismissDialog. As a
 * result, all replies funnel through the same three hooks whatever the request was.
 */
package com.zenrevo.daas.guard.mine.repair;

import com.zenrevo.daas.common.entity.BaseResponse;
import com.zenrevo.daas.common.mvp.BasePresenter;
import com.zenrevo.daas.network.OnHttptListener;
import com.zenrevo.daas.network.request.RepairLaunchParam;

import java.io.File;

/**
 *  报修
 * */
public class RepairPresenter<T extends RepairContract.V> extends BasePresenter {

    /**
     * One model per presenter; since the model keeps one listener per request kind, repeated calls
     * of the same kind on this presenter replace the earlier listener.
     */
    private RepairContract.M model = new RepairModel();

    public void getRepairDetail(long id){
        // Success, failure and dismiss are each passed on unchanged; working out which request a
        // success belongs to is left to the request URL stamped by the model.
        model.getRepairDetail(id, new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse response) {
                RepairPresenter.this.onBaseSucc(response);
            }

            @Override
            public void onFail(String msg) {
                RepairPresenter.this.onBaseFail(msg);
            }

            @Override
            public void dismissDialog() {
                RepairPresenter.this.onBaseDismissDialog();
            }
        });
    }

    public void  repairLaunch(RepairLaunchParam param){
        model.repairLaunch(param, new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse response) {
                RepairPresenter.this.onBaseSucc(response);
            }

            @Override
            public void onFail(String msg) {
                RepairPresenter.this.onBaseFail(msg);
            }

            @Override
            public void dismissDialog() {
                RepairPresenter.this.onBaseDismissDialog();
            }
        });
    }


    public void getRepairList(Integer status, Integer limit, Integer offset){
        model.getRepairList(status, limit, offset, new OnHttptListener() {
            @Override
            public void onSucc(BaseResponse response) {
                RepairPresenter.this.onBaseSucc(response);
            }

            @Override
            public void onFail(String msg) {
                RepairPresenter.this.onBaseFail(msg);
            }

            @Override
            public void dismissDialog() {
                RepairPresenter.this.onBaseDismissDialog();
            }
        });
    }

    public void repairPicture(File file){
          model.repairPicture(file, new OnHttptListener() {
              @Override
              public void onSucc(BaseResponse response) {
                  RepairPresenter.this.onBaseSucc(response);
              }

              @Override
              public void onFail(String msg) {
                  RepairPresenter.this.onBaseFail(msg);
              }

              @Override
              public void dismissDialog() {
                  RepairPresenter.this.onBaseDismissDialog();
              }
          });
    }
    
    /**
     * The base presenter's teardown runs first, then the model's.
     */
    @Override
    protected void ondestroy() {
        super.ondestroy();
        model.ondestroy();
    }
}
