package com.brivarix.shoppingguide.presenter.fpresenter;

import com.brivarix.shoppingguide.presenter.fpresenter.contract.DdqPresenter;
import com.brivarix.shoppingguide.ui.fragment.contract.FrameContainerView;

/**
 * DdqPresenter for IndexDdqFragment; the method bodies are still empty.
 */
public class DdqPresenterImpl implements DdqPresenter {

    private final FrameContainerView view;

    public DdqPresenterImpl(FrameContainerView view) {
        this.view = view;
    }

    @Override
    public void loadRounds() {
    }

    @Override
    public void selectRound(int position, String value) {
    }
}
