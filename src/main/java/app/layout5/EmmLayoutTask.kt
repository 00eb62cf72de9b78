/*
 * Puts three unrelated jobs behind five loosely typed fields whose meaning depends on the caller.
 * trySendEmmPing may send an Emm ping, apply works as an RxJava Function for loading the next page
 * or refreshing a block, and enqueue builds and schedules a transport event. Each entry point
 * casts the fields to the types it expects, so the constructor or earlier assignments must have
 * stored exactly those types. kind only steers apply, and a successful trySendEmmPing writes new
 * values into fallback and source, which later reads of those fields will see.
 */
package app.layout5

import app.playback.PlaybackAction
import app.aldadex.AldaDexFactoryImpl
import app.common.ThemeUtils
import io.reactivex.rxjava3.functions.Function
import app.layout6.BlockUtils
import layout.paged.PagedBlock
import pagination.PageInfo
import app.transport.TransportCallback
import app.transport.TransportEncoding
import app.transport.TransportEvent
import app.transport.TransportTransformer
import com.obnomex.component.layout.domain.core.model.Block
import com.obnomex.component.layout.domain.usecase.LegacyDefaultGetBlockItemsUseCase
import com.obnomex.component.layout.presentation.LegacyZalraTiaViewModel
import com.google.android.datatransport.runtime.TransportRuntime
import com.google.android.datatransport.runtime.h_2
import com.google.android.datatransport.runtime.p_2
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.x_2
import com.torvetia.app.sdk.t_2
import kotlinx.coroutines.Dispatchers
import org.json.JSONArray
import org.json.JSONException
import java.util.HashMap

class EmmLayoutTask(
    var state: Any? = null, // use case, блок, SDK Nielsen или контекст транспорта
    var label: String? = null, // идентификатор раздела, FPID или имя транспорта
    var cachedValue: Any? = null, // строковый параметр, время прошлого пинга или кодировка
    var fallback: Any? = null, // строковый параметр, время пинга или трансформер
    var source: Any? = null, // строковый параметр, view model, время FPID-пинга или TransportRuntime
    val kind: Int // ветка apply: 0 = загрузка страницы, иначе = обновление блока
) : Function<Any, Any> {

    /**
     * All fields start null, and kind 3 sends apply down the block-refresh branch. The vars must
     * therefore be assigned before any entry point is called, or the casts fail.
     */
    constructor() : this(kind = 3)

    /**
     * Reorders arguments into the shape the refresh branch of apply reads: block into state,
     * contentId into label, method into cachedValue, url into fallback, viewModel into source,
     * with kind 1.
     */
    constructor(block: PagedBlock, viewModel: LegacyZalraTiaViewModel, contentId: String?, method: String?, url: String?) : this(block, contentId, method, url, viewModel, 1)

    fun trySendEmmPing(): Boolean {
        // A null state returns false, but a non-null state of any other type makes the cast throw.
        val inst = state as com.torvetia.app.sdk.j_2? ?: return false
        val sdk = inst.w
        val param = inst.x
        val notifier = inst.v
        if (sdk == null || param == null || notifier == null) return false

        // Конфигурация (r0_2)
        val config = sdk.t
        if (config == null) return false

        // 1. Получаем текущий sfcode
        val sfcode = config.u("nol_sfcode")
        // 2. Получаем список разрешенных sfcode для Emm пинга из конфигурации
        val sfcodeJsonList = config.u("nol_emmsfcodelist")

        // 3. Валидируем, что текущий sfcode есть в списке разрешенных
        var isValid = false
        // A missing or empty list leaves isValid false and rejects the ping. A malformed list is
        // logged and rejects it too. The match ignores case, so "ab" equals "AB".
        if (sfcodeJsonList != null && sfcodeJsonList.isNotEmpty()) {
            try {
                val jsonArray = JSONArray(sfcodeJsonList)
                for (i in 0 until jsonArray.length()) {
                    if (jsonArray.getString(i).equals(sfcode, true)) {
                        isValid = true
                        break
                    }
                }
            } catch (e: JSONException) {
                inst.l(e, 'E', "JSON Exception occurred while validating Emm sfcode list for Emm ping - (%s)", e.message)
            }
        }

        if (!isValid) {
            inst.i('D', "Unable to process Emm ping as current sfcode (%s) is not present in emm sfcode list (%s)", sfcode, sfcodeJsonList)
            return false
        }

        // 4. Проверяем FPID
        val enableFpid = t_2.D(config.u("enableFpid"), false)
        val fpidUrl = config.u("nol_fpidURL_app")
        // The FPID path needs the enableFpid value read as true, a non-empty nol_fpidURL_app and a
        // non-empty label. Only this path checks the TTL.
        val fpidExistence = enableFpid && fpidUrl != null && fpidUrl.isNotEmpty() && label != null && label!!.isNotEmpty()

        if (fpidExistence) {
            val emmTtl = config.c("nol_emm_ttl", 0L)
            // A null or empty cachedValue counts as 0, and a non-numeric string throws from
            // toLong. With emmTtl 3600, lastEmmTime 1000 and t_2.d() 4500, the difference 3500 ≤
            // 3600 rejects the ping.
            val lastEmmTime = if (!(cachedValue as String?).isNullOrEmpty()) (cachedValue as String).toLong() else 0L
            if (t_2.d() - lastEmmTime <= emmTtl) {
                inst.i('D', "Unable to process Emm ping as it's TTL is not expired ! ")
                return false
            }
        }

        // 5. Генерируем пинг
        val storage = t_2.q(config)
        // Every return from here on passes storage back to t_2.u, so a new exit path added below
        // must do the same.
        t_2.t(config, inst)
        val emmUrl = config.u(if (fpidExistence) "nol_fpidURL_app" else "nol_emmURL_app")

        if (emmUrl == null || emmUrl.isEmpty()) {
            inst.i('D', "Emm ping is disabled")
            t_2.u(config, storage)
            return false
        }

        // label is stored under nol_fpid before config.w runs on emmUrl, and it is removed again
        // after a successful send.
        config.r("nol_fpid", label)
        val urlString = config.w(emmUrl)

        if (urlString.isNotEmpty()) {
            param.i(1, -1, 15, t_2.d(), urlString, "GET", notifier.f())
            inst.i('D', "Emm ping generated")

            // 6. Запоминаем время отправки пинга
            fallback = t_2.d().toString()
            source = if (label.isNullOrEmpty()) label else (cachedValue as String? ?: fallback as String)

            // 7. Удаляем FPID и обновляем локальное хранилище
            synchronized(config) {
                try {
                    config.k.remove("nol_fpid")
                } catch (ex: Exception) {
                    config.a.l(ex, 'E', "Cound not remove key(%s) from dictionary", "nol_fpid")
                }
            }
            t_2.u(config, storage)
            return true
        }
        t_2.u(config, storage)
        return false
    }

    override fun apply(page: Any): Any {
        // kind 0 fetches the next page, and every other value rebuilds the paged list of a block.
        if (kind == 0) {
            val nextPage = page as PageInfo
            val getBlockItemsUseCase = state as LegacyDefaultGetBlockItemsUseCase
            val sectionId = label
            val entityType = cachedValue as String?
            val requestDirectiveProvider = fallback as String?
            val servicePageCode = source as String?

            val flow = ThemeUtils.rxSingle(Dispatchers.Default, FetchBlockItems(
                getBlockItemsUseCase, sectionId, entityType,
                requestDirectiveProvider, servicePageCode, nextPage.page + 1, nextPage.pageCount
            )).map(BlockContentExtractor).map(DispatchEntry(nextPage, 0))
            // Requests page nextPage.page + 1 on Dispatchers.Default: if page 2 of 5 was loaded,
            // page 3 is fetched with pageCount 5. The result passes through BlockContentExtractor,
            // then DispatchEntry, and the Single is returned as an Observable.
            return flow.toObservable()
        } else {
            val newChild = page as Block
            val paged = state as PagedBlock
            val vm = source as LegacyZalraTiaViewModel
            val factory = vm.blockPagedListFactory as AldaDexFactoryImpl
            // The template comes from the existing paged block, not from newChild, and the fifth
            // argument is always null.
            val blockRequest = BlockUtils.toRequest(newChild, label, cachedValue as String?, fallback as String?, null, paged.block.content.template)

            // Returns a copy with only pagedItems replaced; the PagedBlock held in state is not
            // changed.
            return paged.copy(pagedItems = factory.createPagedList(blockRequest))
        }
    }
    /**
     * Here state is the transport context, label the transport name, fallback the transformer,
     * cachedValue the encoding and source the TransportRuntime.
     */
    fun enqueue(priority: TransportEvent, callback: TransportCallback) {
        val scheduler = source as TransportRuntime // инстанс TransportRuntime
        val transformer = com.google.android.datatransport.runtime.j_2()

        // Required parts are checked in order: context, name, transformer, then encoding. The
        // first three throw NullPointerException at once.
        val jobContext = state as x_2? ?: throw NullPointerException("Null transportContext")
        transformer.a = jobContext
        transformer.c = priority
        val endpoint = label ?: throw NullPointerException("Null transportName")
        transformer.b = endpoint

        transformer.d = fallback as TransportTransformer? ?: throw NullPointerException("Null transformer")

        transformer.e = cachedValue as TransportEncoding?
        var validationError = ""
        if (transformer.e == null) {
            validationError += " encoding"
        }
        // Missing names are collected with a leading space, so a missing encoding gives "Missing
        // required properties: encoding".
        if (validationError.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$validationError")
        }

        // 2. Финализируем сборку
        val transformed = transformer.a
        val destination = transformer.b
        val event = transformer.c
        val eventTransformer = transformer.d
        val codificationType = transformer.e

        // Получаем планировщик из рантайма
        val execService = scheduler.c

        val contextBuilder = transformed.d(event.priority)
        val transformerBuilder = h_2()
        // Each call starts with a new, empty map, so no values carry over between events.
        transformerBuilder.f = HashMap()
        transformerBuilder.d = scheduler.a.a()
        transformerBuilder.e = scheduler.b.a()
        transformerBuilder.a = destination

        // Упаковываем сериализованные данные в обертку
        val chunkedData = eventTransformer.apply(event.payload) as ByteArray
        transformerBuilder.c = p_2(codificationType, chunkedData)
        transformerBuilder.b = null

        // Формируем итоговую конфигурацию задачи
        val finalTask = transformerBuilder.c()

        // Ставим задачу в планировщик воркеров
        execService as DefaultScheduler
        // Throws ClassCastException if the runtime holds a scheduler of another type. Otherwise
        // the finished task, the context and the callback are wrapped in a PlaybackAction and
        // passed to execute.
        execService.b.execute(PlaybackAction(execService, contextBuilder, callback, finalTask, 1))
    }

}
