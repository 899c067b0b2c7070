/*
 * Shows the user's messages as a paged RecyclerView list backed by the API, with pull-to-refresh,
 * confirmed deletion, marking as read and a retry button after failed loads. onViewCreated builds
 * the adapter once with four placeholder items and, while the adapter reports itself fake, calls
 * requestFirstMessages, which replaces the list with page one. After that, PaginationListener
 * drives requestLoadMoreMessages to append one page at a time. When the adapter reports a positive
 * count, one extra item is fetched to follow the listed ones. The flags isLoading, isError and
 * isLastPage are shared by every load path and read by the scroll listener to decide whether
 * another page may be requested.
 */
package com.evrivio.android.message;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrivio.android.EvrivioFragment;
import com.evrivio.android.R;
import com.evrivio.android.api.dto.DTOAnswer;
import com.evrivio.android.api.dto.DTOMessage;
import com.evrivio.android.api.dto.DTOMessages;
import com.evrivio.android.databinding.ScreenMessagesBinding;
import com.evrivio.android.dialogs.PopupMessageDialog;
import com.evrivio.android.interfaces.IAction;
import com.evrivio.android.interfaces.IApiCallback;
import com.evrivio.android.interfaces.IPreloader;
import com.evrivio.android.utils.ToolbarUtils;

import java.util.Arrays;

public class MessagesFragment extends EvrivioFragment implements IPreloader {

    /**
     * Inflated in onCreateView; every view access, including inside API callbacks, goes through
     * it.
     */
    ScreenMessagesBinding binding;
    private LinearLayoutManager linearLayoutManager;
    private MessagesAdapter adapter;
    /**
     * Saved in onPause and restored into the new layout manager in onViewCreated, so the scroll
     * position survives view recreation while this fragment instance lives.
     */
    private Parcelable stateLinearLayoutManager;
    /**
     * Items per page request; also handed to PaginationListener, which will not paginate a list
     * holding fewer items than this.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Next page number for requestLoadMoreMessages: requestFirstMessages sets it to 1, or to 2
     * when page one had items, and each successful append adds one.
     */
    private int currentPage = 1;

    /**
     * Set once a page comes back short; only the swipe-refresh handler clears it again.
     */
    private boolean isLastPage = false;
    /**
     * Guards against overlapping page requests.
     */
    private boolean isLoading = false;
    /**
     * Blocks scroll-triggered loads until the retry button calls requestLoadAfterError.
     */
    private boolean isError = false;

    private boolean dialogIsShown = false;

    // Count passed to the single-message fetch that last failed; 0 when none is pending.
    private int countAfterDeleteError = 0;
    // Changes each time the first page replaces the list, so older page answers are dropped.
    private int listGeneration = 0;


    /**
     * Receives the count callback from the adapter: with 0 or fewer the empty label appears and
     * nothing is fetched, and with 1 or more one message is fetched to follow those counted.
     */
    private void changeCountMessage(int countMessage) {
        if (countMessage < 1) {
            binding.emptyMessage.setVisibility(View.VISIBLE);
        } else {
            requestLoadMessageAfterDelete(countMessage);
            binding.emptyMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the delete confirmation and hands the user's choice, with the message and the
     * adapter's action, to requestDeleteMessage; the dismiss listener clears dialogIsShown so a
     * later request can open a new dialog.
     */
    private void deleteMessage(DTOMessage message, IAction action) {
        if (!dialogIsShown) {
            final PopupMessageDialog popup = new PopupMessageDialog(getContext(), getString(R.string.warning), getString(R.string.delete_message_agree),
                    choice -> requestDeleteMessage(choice, message, action));
            popup.setCancelable(false);
            popup.setCanceledOnTouchOutside(false);
            popup.setOnDismissListener(dialogInterface -> dialogIsShown = false);
            dialogIsShown = true; //блок появления множества диалоговых окон
            popup.show();
        }
    }

    /**
     * Only choice 1 sends the delete, and on success the item is removed from the adapter by
     * object; any other choice, an error reply or a failure calls action, the callback the adapter
     * supplied, so every path that leaves the item in place hands control back to it.
     */
    private void requestDeleteMessage(Integer choice, final DTOMessage message, final IAction action) {
        if (choice == 1) {
            getApp().getApiServiceV3().deleteMessage(
                    message.getIdMessage(),
                    calls,
                    getEvrivioActivity(),
                    new IApiCallback<DTOAnswer>() {

                        @Override
                        public void onData(DTOAnswer data) {
                            adapter.removeItem(message);
                        }

                        @Override
                        public void onError(int code, String errorMessage) {
                            action.action();
                        }

                    },
                    null,
                    error -> action.action()
            );
        } else {
            action.action();
        }
    }

    /**
     * Handler for the load-more button: it retries whichever fetch failed last. For example, a
     * failed one-item fetch for count 7 is repeated as page 8; otherwise the current page of
     * PAGE_SIZE is requested again. The pending count is cleared before the call so that a second
     * failure records it afresh.
     */
    private void requestLoadAfterError() {
        isError = false;
        if (countAfterDeleteError > 0) {
            int countMessage = countAfterDeleteError;
            countAfterDeleteError = 0;
            requestLoadMessageAfterDelete(countMessage);
        } else {
            requestLoadMoreMessages();
        }
    }

    /**
     * With a page size of 1, page N is the Nth message, so page count + 1 is the first message
     * after those counted: 9 listed gives page 10. The loading row is added before the request and
     * is taken out on failure.
     */
    private void requestLoadMessageAfterDelete(int countMessage) {
        isLoading = true;
        int page = countMessage + 1;
        adapter.addLoading();
        getApp().getApiServiceV3().getMessagesList(page, 1,
                calls, getEvrivioActivity(),
                new IApiCallback<DTOMessages>() {

                    @Override
                    public void onError(int code, String errorMessage) {
                        isLoading = false;
                        // Remembered so the retry button repeats this same one-item request rather
                        // than loading a full page.
                        countAfterDeleteError = countMessage;
                        adapter.removeLoadingItems();
                        isError = true;
                        adapter.addLoadMoreButton();
                    }

                    @Override
                    public void onData(DTOMessages data) {
                        // A null list counts as zero, and zero marks the end of the list.
                        int loadedCount = data.getMessages() == null ? 0 : data.getMessages().size();
                        if (loadedCount < 1) isLastPage = true;
                        adapter.appendItems(data.getMessages());
                        isLoading = false;
                    }

                },
                null,
                error -> {
                    isLoading = false;
                    countAfterDeleteError = countMessage;
                    adapter.removeLoadingItems();
                    isError = true;
                    adapter.addLoadMoreButton();
                });
    }

    /**
     * Captures listGeneration so the answer can be matched against the list it was requested for.
     */
    private void requestLoadMoreMessages() {
        isLoading = true;
        final int generation = listGeneration;
        adapter.addLoading();
        getApp().getApiServiceV3().getMessagesList(currentPage, PAGE_SIZE,
                calls, getEvrivioActivity(),
                new IApiCallback<DTOMessages>() {

                    @Override
                    public void onError(int code, String errorMessage) {
                        isLoading = false;
                        adapter.removeLoadingItems();
                        isError = true;
                        adapter.addLoadMoreButton();
                    }

                    @Override
                    public void onData(DTOMessages data) {
                        int loadedCount = data.getMessages() == null ? 0 : data.getMessages().size();
                        // If requestFirstMessages replaced the list while this request was out,
                        // the page belongs to the old listing and is dropped. That first-page
                        // success has already reset isLoading.
                        if (generation != listGeneration) return;
                        // For example, 4 items against a PAGE_SIZE of 10 means no further scroll
                        // loads until a swipe refresh.
                        if (loadedCount < PAGE_SIZE) isLastPage = true;
                        adapter.appendItems(data.getMessages());
                        // Advanced only after a successful append, so a failed request is retried
                        // with the same page number.
                        currentPage++;
                        isLoading = false;
                    }

                },
                null,
                error -> {
                    // countAfterDeleteError is left untouched here, so the retry button requests
                    // this page again.
                    isLoading = false;
                    adapter.removeLoadingItems();
                    isError = true;
                    adapter.addLoadMoreButton();
                });
    }

    /**
     * Only unread messages, those with a null read date, are sent. On success the server's current
     * time becomes the read date and the row at the captured position is rebound. Errors are
     * ignored, so the message stays unread and a later call sends it again.
     */
    private void requestReadMessage(int position) {
        DTOMessage message = adapter.getItem(position);
        if (message.getReadDate() == null) {
            getApp().getApiServiceV3()
                    .readMessage(
                            message.getIdMessage(),
                            calls,
                            getEvrivioActivity(),
                            new IApiCallback<DTOAnswer>() {

                                @Override
                                public void onData(DTOAnswer data) {
                                    message.setReadDate(data.getCurrentDateTime());
                                    adapter.setItem(position, message);
                                }

                                @Override public void onError(int code, String errorMessage) { }

                                },
                            MessagesFragment.this,
                            null
                    );
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ScreenMessagesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Null before the first onViewCreated, so nothing is saved then.
        if (linearLayoutManager != null) {
            stateLinearLayoutManager = linearLayoutManager.onSaveInstanceState();
        }
        // Cleared so that a request whose answer does not arrive cannot keep the scroll listener
        // blocked after the fragment resumes.
        isLoading = false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A view that is created again gets a fresh layout manager, so the saved state has to be
        // pushed back into it.
        linearLayoutManager = new LinearLayoutManager(getContext());
        if (stateLinearLayoutManager != null) {
            linearLayoutManager.onRestoreInstanceState(stateLinearLayoutManager);
        }

        binding.topBar.leftIcon.setOnClickListener(view1 -> getEvrivioActivity().openOptionsMenu());

        binding.recyclerMessages.setLayoutManager(linearLayoutManager);
        // The listener reads the fragment's flags through these overrides; loadNextPage checks
        // isLoading and isError again before requesting.
        binding.recyclerMessages.addOnScrollListener(new PaginationListener(linearLayoutManager, PAGE_SIZE) {

            @Override
            protected void loadNextPage() {
                if (!isLoading && !isError) {
                    requestLoadMoreMessages();
                }
            }

            @Override
            public boolean isError() {
                return isError;
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }

        });

        // The adapter lives in a fragment field and survives view recreation; it starts with four
        // TYPE_FAKE placeholder items and is wired to the count, delete, read and retry handlers.
        if (adapter == null) {
            adapter = new MessagesAdapter(
                    Arrays.asList(new DTOMessage(DTOMessage.TYPE_FAKE), new DTOMessage(DTOMessage.TYPE_FAKE), new DTOMessage(DTOMessage.TYPE_FAKE), new DTOMessage(DTOMessage.TYPE_FAKE)),
                    getContext(),
                    count -> changeCountMessage(count),
                    (message, action) -> deleteMessage(message, action),
                    position -> requestReadMessage(position),
                    () -> requestLoadAfterError());
        }
        // A kept adapter that no longer reports fake content shows its loaded items again without
        // a new request.
        if (adapter.isFake()) {
            requestFirstMessages();
        }

        binding.recyclerMessages.setAdapter(adapter);
        setListener();
        ToolbarUtils.setCollapseSpaceChecker(binding.recyclerMessages, binding.appBar, binding.collapsingToolbarLayout);
    }

    /**
     * Always requests page 1. This fragment is passed as the IPreloader, whose show and dismiss
     * methods toggle the swipe-refresh spinner.
     */
    private void requestFirstMessages() {
        getApp().getApiServiceV3().getMessagesList(
                1,
                PAGE_SIZE,
                calls,
                getEvrivioActivity(),
                new IApiCallback<DTOMessages>() {

                    @Override
                    public void onData(DTOMessages data) {
                        // Bumping the generation first makes any requestLoadMoreMessages answer
                        // still in flight drop itself. The error and pending-retry state is reset
                        // because the list is being rebuilt.
                        listGeneration++;
                        currentPage = 1;
                        isError = false;
                        countAfterDeleteError = 0;
                        int loadedCount = data.getMessages() == null ? 0 : data.getMessages().size();
                        // Only ever sets isLastPage; clearing it is left to the swipe handler.
                        // Example: 10 items gives currentPage 2 with more pages allowed, while 3
                        // items stops pagination.
                        if (loadedCount < PAGE_SIZE) isLastPage = true;
                        if(data.getMessages() != null && data.getMessages().size() > 0 ){
                            currentPage++;
                            binding.emptyMessage.setVisibility(View.GONE);
                        }else{
                            binding.emptyMessage.setVisibility(View.VISIBLE);
                        }
                        adapter.setItems(data.getMessages());
                        isLoading = false;
                    }

                    // On error the current items, including any placeholders, stay on screen.
                    @Override public void onError(int code, String errorMessage) { }

                },
                this,
                null);
    }

    /**
     * isLastPage is cleared before reloading, because requestFirstMessages can only set it.
     */
    private void setListener() {
        binding.swipeRefresh.setOnRefreshListener(
                () -> {
                    isLastPage = false;
                    requestFirstMessages();
                }
        );
    }


    /**
     * IPreloader progress uses the same swipe-refresh indicator as the pull gesture.
     */
    @Override
    public void dismissProgressBar() {
        binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void showProgressBar() {
        binding.swipeRefresh.setRefreshing(true);
    }
}
