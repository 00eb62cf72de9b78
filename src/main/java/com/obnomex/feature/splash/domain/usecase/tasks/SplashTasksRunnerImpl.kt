/*
 * Runs a tree of splash tasks as one stream and folds their results into splash states.
 * Construction registers the nodes through a scope holder, then checks the whole tree for
 * duplicate names and error bits. Each run first stores success results for flagged tasks. It then
 * merges the root nodes so that siblings run concurrently on the io scheduler, and each node's
 * result is emitted before its children's stream. Results are kept by node name, so any later run
 * skips a node that has already succeeded.
 */
package com.obnomex.feature.splash.domain.usecase.tasks

import androidx.annotation.VisibleForTesting
import com.obnomex.feature.splash.AnimatedSplashReadyConsumer
import command.result.Marker
import command.result.ExecutableCommand
import command.result.FlagPair
import command.result.RootSplashNodeFactory
import command.result.SplashNodeDefinitions
import command.result.SplashScopeHolder
import command.result.SplashState
import command.result.SplashTaskNode
import command.result.SplashTaskResult
import command.result.Outcome as SplashTasksRunner
import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

/**
 * Implementation of SplashTasksRunner that builds the tree of splash tasks and runs every node,
 * starting the children of a node once its result allows it
 */
class SplashTasksRunnerImpl @Inject constructor(
    val animatedSplashReadyConsumer: AnimatedSplashReadyConsumer,
    factory: RootSplashNodeFactory
) : SplashTasksRunner {
    /**
     * Survives across runs and is written from io threads, hence the concurrent map; an entry is
     * replaced whenever its node executes or is flagged.
     */
    @VisibleForTesting
    internal val resultsByName = ConcurrentHashMap<String, SplashNodeResult>()

    /**
     * Holds the root nodes only; deeper nodes are reached through each node's children.
     */
    private val nodes: Set<SplashTaskNode>

    init {
        // Requires the injected factory to be a DefaultRootSplashNodeFactory, because the cast
        // throws otherwise.
        val definitions = SplashScopeHolder((factory as DefaultRootSplashNodeFactory).scope)
        definitions.addNode(GooglePlayServicesTask::class.java, "playServicesStatusCode", 8, SplashNodeDefinitions(1))
        nodes = definitions.registeredNodes
        // Fails on duplicate node names and duplicate error bits
        verify()
    }

    /**
     * Runs the task tree and folds each node result into the splash state, starting from no
     * terminated task out of every node of the tree.
     */
    override fun run(flags: FlagPair): Flowable<SplashState> =
        buildTaskFlow(nodes, flags)
            .scan(
                SplashState(0, countNodes(nodes), null, null, 0, null, null, null, null, null, null),
                StateReducer(this)
            )
            .map(StatusMapper(this))

    /**
     * Called again for every level of children, and each call re-stores the flagged results, since
     * flagImportantTasksIfDefined always walks the full tree.
     */
    private fun buildTaskFlow(nodes: Set<SplashTaskNode>, parentFlags: FlagPair): Flowable<SplashNodeResult> {
        flagImportantTasksIfDefined(parentFlags)

        return Flowable.merge<SplashNodeResult>(nodes.map<SplashTaskNode, Flowable<SplashNodeResult>> { node ->
            val task = node.task
            val nodeResult = resultsByName[node.name]

            // Only a successful stored result is reused; a failed or missing one makes the task
            // execute again, and any error becomes a failed result that blocks its children
            // instead of ending the merged stream.
            if (nodeResult != null && nodeResult.taskResult.succeeded) {
                cachedNodeFlow(nodeResult, node, parentFlags)
            } else {
                (task.execute() as io.reactivex.rxjava3.core.Single<*>).cast(SplashTaskResult::class.java)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .onErrorReturn { SplashTaskResult(canExecuteChildrenTasks = false, succeeded = false) }
                    .flatMapPublisher<SplashNodeResult> { taskResult ->
                        val result = SplashNodeResult(
                            task,
                            taskResult,
                            node.name,
                            node.errorBit,
                            countNodes(node.children)
                        )
                        // Stored before the children start, so a later run reuses the node if it
                        // succeeded.
                        resultsByName[node.name] = result
                        cachedNodeFlow(result, node, parentFlags)
                    }
            }
        })
    }

    private fun cachedNodeFlow(
        nodeResult: SplashNodeResult,
        node: SplashTaskNode,
        parentFlags: FlagPair
    ): Flowable<SplashNodeResult> {
        val children = node.children
        // concatWith subscribes to the children's stream only after this single result is emitted,
        // so a parent always precedes its children in the state fold.
        return Flowable.just(nodeResult)
            .concatWith(
                if (nodeResult.taskResult.canExecuteChildrenTasks && children.isNotEmpty()) {
                    buildTaskFlow(children, parentFlags)
                } else {
                    // Leaves and nodes whose result forbids children contribute nothing more.
                    Flowable.empty()
                }
            )
    }

    /**
     * Stores a successful result for the app updater task and the deterministic marker task when the
     * flags ask for it, so that they are not executed again
     */
    private fun flagImportantTasksIfDefined(parentFlags: FlagPair) {
        // Breadth-first walk over the whole tree; the sequence is lazy and restarts for each
        // terminal call, and firstOrNull stops at the first match.
        val allNodes = sequence {
            val pending = ArrayDeque<SplashTaskNode>(nodes)
            while (pending.isNotEmpty()) {
                val node = pending.removeFirst()
                yield(node)
                pending.addAll(node.children)
            }
        }
        // Only the first AppUpdaterTask node in breadth-first order is stored; any further matches
        // still run.
        if (parentFlags.hasSample) {
            allNodes
                .firstOrNull { it.task is AppUpdaterTask }
                ?.also(::cacheNodeResult)
        }
        if (parentFlags.hasStart) {
            allNodes
                .firstOrNull { it.task is Marker }
                ?.also(::cacheNodeResult)
        }
    }

    /**
     * Stores a succeeding result that lets the node's children run, with a children count of 0.
     */
    private fun cacheNodeResult(node: SplashTaskNode) {
        val result = SplashTaskResult(canExecuteChildrenTasks = true, succeeded = true)
        resultsByName[node.name] = SplashNodeResult(
            node.task,
            result,
            node.name,
            node.errorBit,
            0
        )
    }

    /**
     * Uses the same breadth-first walk, once per check below.
     */
    private fun verify() {
        val allNodes = sequence {
            val pending = ArrayDeque<SplashTaskNode>(nodes)
            while (pending.isNotEmpty()) {
                val node = pending.removeFirst()
                yield(node)
                pending.addAll(node.children)
            }
        }

        allNodes
            .map { it.name }
            .firstDuplicate()
            ?.also { throw Exception("$it is already defined!") }

        // Error bit -1 is excluded, so any number of nodes may leave it unset.
        allNodes
            .map { it.errorBit }
            .filter { it > -1 }
            .firstDuplicate()
            ?.also { throw Exception("$it is already defined!") }
    }

    /**
     * groupBy keeps first-appearance order, so for a, b, a, b the groups are a and b, and a is
     * reported.
     */
    private fun <T> Sequence<T>.firstDuplicate(): T? {
        return groupBy { it }.values.firstOrNull { it.size > 1 }?.get(0)
    }

    /**
     * Counts every node below and including the given set; two roots, one with three leaf
     * children, give 2 + 3 = 5.
     */
    private fun countNodes(nodes: Set<SplashTaskNode>): Int {
        return nodes.size + nodes.sumOf { countNodes(it.children) }
    }

    /**
     * childrenTasksCount counts all descendants of the node, and is 0 for results stored by
     * cacheNodeResult.
     */
    data class SplashNodeResult(
        val task: ExecutableCommand,
        val taskResult: SplashTaskResult,
        val name: String,
        val errorBit: Int,
        val childrenTasksCount: Int
    )
}
