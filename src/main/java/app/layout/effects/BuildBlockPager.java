package app.layout.effects;

import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;

import app.coroutines.state.ItemsPagerFactory;
import app.layout.SwitchCallable;
import app.layout.legacy.LayoutInfo;
import app.layout6.BlockItemsRequest;
import app.layout6.BlockUtils;
import app.paging.PaginatedBlock;

import com.obnomex.component.layout.domain.core.model.Block;
import com.obnomex.component.layout.paging3.DefaultItemsPagerFactory;
import com.obnomex.component.layout.presentation.compose.ZalraTiaViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

public final class BuildBlockPager extends SuspendLambda implements Function2 {
    /**
     * Holds the lambda's argument; create sets it and invokeSuspend reads it once.
     */
    public Object block;

    public final ZalraTiaViewModel viewModel;

    public final ShowContent blockProvider;

    public BuildBlockPager(ZalraTiaViewModel zalraTiaViewModel, ShowContent showContent, Continuation continuation) {
        super(2, continuation);
        this.viewModel = zalraTiaViewModel;
        this.blockProvider = showContent;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BuildBlockPager buildBlockPagerVar = new BuildBlockPager(this.viewModel, this.blockProvider, continuation);
        // The Block is stored on the new instance, because invokeSuspend receives only the Unit
        // resume value.
        buildBlockPagerVar.block = obj;
        return buildBlockPagerVar;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BuildBlockPager buildBlockPagerVar = (BuildBlockPager) create((Block) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return buildBlockPagerVar.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Block block = (Block) this.block;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Nothing suspends here, so the body finishes in one pass; throwOnFailure only rethrows
        // when resumed with a failure.
        ResultKt.throwOnFailure(obj);
        ZalraTiaViewModel zalraTiaViewModel = this.viewModel;
        ItemsPagerFactory itemsPagerFactory = zalraTiaViewModel.itemsPagerFactory;
        LayoutInfo layoutInfo = this.blockProvider.layoutInfo;
        BlockItemsRequest blockItemsRequest = BlockUtils.toRequest(block, layoutInfo.section, layoutInfo.entityType, layoutInfo.entityId, null, block.templateId.value);
        // The cast requires the view model's factory to be a DefaultItemsPagerFactory; any other
        // implementation throws ClassCastException.
        DefaultItemsPagerFactory defaultItemsPagerFactory = (DefaultItemsPagerFactory) itemsPagerFactory;
        // getClass acts as a null check: a null factory throws NullPointerException here.
        defaultItemsPagerFactory.getClass();
        // The page size comes from the request's offset, and placeholders are enabled.
        PagingConfig pagingConfig = new PagingConfig(blockItemsRequest.offset, 0, true, 0, 0, 0, 58, null);
        SwitchCallable pagingSourceFactory = new SwitchCallable(15, blockItemsRequest, defaultItemsPagerFactory);
        // Pager calls the source factory each time it needs a fresh paging source, starting from
        // key 1.
        Pager pager = new Pager(pagingConfig, 1, pagingSourceFactory);
        // cachedIn keeps the loaded pages in the view model's scope, so new collectors share them
        // instead of reloading.
        Flow cachedIn = CachedPagingDataKt.cachedIn(pager.getFlow(), ViewModelKt.getViewModelScope(zalraTiaViewModel));
        // The cached flow travels with its block so the two can be shown together.
        return new PaginatedBlock(block, cachedIn, 0, 4, null);
    }
}
