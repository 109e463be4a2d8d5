package com.fenrorex.moui.common.entity.pagerBean;

import java.io.Serializable;

/**
 * Stand-in for the launcher UI's bubble message: the badge that a module shows or hides.
 */
public class BubbleMessage implements Serializable {
    private String content;
    private int modelType;
    private boolean show;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getModelType() {
        return modelType;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
