/*
 * Keeps the blocked users in memory as one app-wide list. The list is loaded from the server by
 * loadBlocks and changed locally by addBlock and removeBlock. Lookups match on the blocked user's
 * id and act on the first match. getBlocks hands out the stored list itself, so callers see later
 * in-place changes until setBlocks swaps in a new list.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.block;

import java.util.ArrayList;
import java.util.List;

import app.session.UserSession;

import kr.co.weltalio.amasia.model.BlockModel;
import kr.co.weltalio.amasia.network.RetrofitService;

public class BlockManager {
    private static BlockManager instance;
    private List<BlockModel> blocks = new ArrayList();

    public interface BlockLoadListener {
        void onSuccess();

        void onFailure();
    }

    private BlockManager() {
    }

    /**
     * Created on the first call and reused afterwards.
     */
    public static BlockManager getInstance() {
        if (instance == null) {
            instance = new BlockManager();
        }
        return instance;
    }

    /**
     * Returns the id of the first block whose user has this id, or -1 when none does; an empty
     * list always gives -1.
     */
    public long getBlockId(String userId) {
        for (BlockModel block : this.blocks) {
            if (block.getUser().getUserId().equals(userId)) {
                return block.getId();
            }
        }
        return -1;
    }

    public void setBlocks(List<BlockModel> blocks) {
        this.blocks = blocks;
    }

    // 차단 목록 불러오기
    public void loadBlocks(BlockLoadListener listener) {
        // Sends the session's token and user id, and BlockListCallback stores whatever comes back
        // into this manager.
        RetrofitService.getApi()
                .blockList(UserSession.getInstance().getToken(), UserSession.getInstance().user.getUserId())
                .enqueue(new BlockListCallback(this, listener));
    }

    // 차단 유저 추가
    public void addBlock(BlockModel blockModel) {
        // Local additions go to the front, so they show first. A refused block brings no model
        // and adds nothing.
        if (blockModel == null) {
            return;
        }
        this.blocks.add(0, blockModel);
    }

    public List<BlockModel> getBlocks() {
        return this.blocks;
    }

    // 차단 유저 검색
    public boolean isBlocked(String userId) {
        for (BlockModel block : this.blocks) {
            if (block.getUser().getUserId().equals(userId)) {
                return true;
            }
        }
        return false;
    }

    public void clear() {
        this.blocks.clear();
    }

    /**
     * Removes only the first matching block. Returning straight after the removal keeps the
     * for-each loop from going on over a list it just changed.
     */
    public void removeBlock(String userId) {
        for (BlockModel block : this.blocks) {
            if (block.getUser().getUserId().equals(userId)) {
                this.blocks.remove(this.blocks.indexOf(block));
                return;
            }
        }
    }
}
