/*
 * Models the detailed part of an exercise record as three plain mutable beans: a RecordDetail
 * holds an id, index, interval, start time and a list of Data samples, and each Data sample can
 * point to one RunningPosture. Callers build this tree with setters and walk it with getters. No
 * method computes, validates or converts anything, so every value reads back exactly as it was
 * stored. The objects share state only through the list and posture references a caller links in.
 * No call order is needed, but unset ints read 0 and unset references read null.
 */
package com.yc.nadalsdk.bean;

import java.util.List;

/**
 * Inherits equals and hashCode from Object, so two records with identical field values compare
 * unequal and a HashSet would keep both; no field is synchronized, so a record filled on one
 * thread and read on another needs outside coordination.
 */
public class RecordDetail
    {
        /**
         * Stays null until setDataList is called, so readers must allow for null as well as an
         * empty list.
         */
        private List<Data> dataList;
        /**
         * The int fields start at 0 and take any value without a range check, so an unset id,
         * index, interval or start time cannot be told apart from a stored 0.
         */
        private int id;
        private int index;
        private int interval;
        private int startTime;

        /**
         * Hands back the stored list itself, not a copy, so adding or removing samples through the
         * result changes this record.
         */
        public List<Data> getDataList()
        {
            return dataList;
        }

        public int getId()
        {
            return id;
        }

        public int getIndex()
        {
            return index;
        }

        public int getInterval()
        {
            return interval;
        }

        public int getStartTime()
        {
            return startTime;
        }

        /**
         * Keeps the caller's reference, so later edits the caller makes to that list show through
         * getDataList; passing null puts the record back in its unset state.
         */
        public void setDataList(List<Data> dataList)
        {
            this.dataList = dataList;
        }

        public void setId(int id)
        {
            this.id = id;
        }

        public void setIndex(int index)
        {
            this.index = index;
        }

        public void setInterval(int interval)
        {
            this.interval = interval;
        }

        public void setStartTime(int startTime)
        {
            this.startTime = startTime;
        }

        /**
         * Static nested, so a sample is created without any RecordDetail instance; nothing ties a
         * Data to one owner, and the same object may sit in several lists at once.
         */
        public static class Data
        {
            private int calorie;
            private int elevation;
            private int fatBurnRate;
            private int heartRate;
            private int jumpSpeed;
            private int pace;
            /**
             * Null until setRunningPosture is called, so code reading posture figures has to check
             * for null first, whereas the int metrics beside it simply read 0 when unset.
             */
            private RunningPosture runningPosture;
            private int speed;
            /**
             * Separate from RunningPosture.stepFrequency: neither setter updates the other, so a
             * sample can hold two different step frequency values.
             */
            private int stepFrequency;
            private int sugarBurnRate;
            private int swimEfficiency;
            private int trashFrequency;

            public int getCalorie()
            {
                return calorie;
            }

            public int getElevation()
            {
                return elevation;
            }

            public int getFatBurnRate()
            {
                return fatBurnRate;
            }

            public int getHeartRate()
            {
                return heartRate;
            }

            public int getJumpSpeed()
            {
                return jumpSpeed;
            }

            public int getPace()
            {
                return pace;
            }

            /**
             * Returns the stored object, so changes made through it alter this sample and any
             * other sample holding the same RunningPosture.
             */
            public RunningPosture getRunningPosture()
            {
                return runningPosture;
            }

            public int getSpeed()
            {
                return speed;
            }

            public int getStepFrequency()
            {
                return stepFrequency;
            }

            public int getSugarBurnRate()
            {
                return sugarBurnRate;
            }

            public int getSwimEfficiency()
            {
                return swimEfficiency;
            }

            public int getTrashFrequency()
            {
                return trashFrequency;
            }

            public void setCalorie(int calorie)
            {
                this.calorie = calorie;
            }

            public void setElevation(int elevation)
            {
                this.elevation = elevation;
            }

            public void setFatBurnRate(int fatBurnRate)
            {
                this.fatBurnRate = fatBurnRate;
            }

            public void setHeartRate(int heartRate)
            {
                this.heartRate = heartRate;
            }

            public void setJumpSpeed(int jumpSpeed)
            {
                this.jumpSpeed = jumpSpeed;
            }

            public void setPace(int pace)
            {
                this.pace = pace;
            }

            public void setRunningPosture(RunningPosture runningPosture)
            {
                this.runningPosture = runningPosture;
            }

            public void setSpeed(int speed)
            {
                this.speed = speed;
            }

            public void setStepFrequency(int stepFrequency)
            {
                this.stepFrequency = stepFrequency;
            }

            public void setSugarBurnRate(int sugarBurnRate)
            {
                this.sugarBurnRate = sugarBurnRate;
            }

            public void setSwimEfficiency(int swimEfficiency)
            {
                this.swimEfficiency = swimEfficiency;
            }

            public void setTrashFrequency(int trashFrequency)
            {
                this.trashFrequency = trashFrequency;
            }
        }

        /**
         * Leaf of the detail tree: every field is a plain int, so copying field by field yields an
         * independent copy, and values of any sign or size are stored unchecked.
         */
        public static class RunningPosture
        {
            private int backFootStep;
            private int flightTime;
            private int foreFootStep;
            private int fullFootStep;
            private int groundFlightPercent;
            private int landingForce;
            private int outTurnRange;
            /**
             * stepFrequency and steppingFrequency are two independent fields; setting one leaves
             * the other as it was.
             */
            private int stepFrequency;
            private int steppingFrequency;
            private int stride;
            private int swingAngle;
            private int touchGroundTime;

            public int getBackFootStep()
            {
                return backFootStep;
            }

            public int getFlightTime()
            {
                return flightTime;
            }

            public int getForeFootStep()
            {
                return foreFootStep;
            }

            public int getFullFootStep()
            {
                return fullFootStep;
            }

            public int getGroundFlightPercent()
            {
                return groundFlightPercent;
            }

            public int getLandingForce()
            {
                return landingForce;
            }

            public int getOutTurnRange()
            {
                return outTurnRange;
            }

            public int getStepFrequency()
            {
                return stepFrequency;
            }

            public int getSteppingFrequency()
            {
                return steppingFrequency;
            }

            public int getStride()
            {
                return stride;
            }

            public int getSwingAngle()
            {
                return swingAngle;
            }

            public int getTouchGroundTime()
            {
                return touchGroundTime;
            }

            public void setBackFootStep(int backFootStep)
            {
                this.backFootStep = backFootStep;
            }

            public void setFlightTime(int flightTime)
            {
                this.flightTime = flightTime;
            }

            public void setForeFootStep(int foreFootStep)
            {
                this.foreFootStep = foreFootStep;
            }

            public void setFullFootStep(int fullFootStep)
            {
                this.fullFootStep = fullFootStep;
            }

            public void setGroundFlightPercent(int groundFlightPercent)
            {
                this.groundFlightPercent = groundFlightPercent;
            }

            public void setLandingForce(int landingForce)
            {
                this.landingForce = landingForce;
            }

            public void setOutTurnRange(int outTurnRange)
            {
                this.outTurnRange = outTurnRange;
            }

            public void setStepFrequency(int stepFrequency)
            {
                this.stepFrequency = stepFrequency;
            }

            public void setSteppingFrequency(int steppingFrequency)
            {
                this.steppingFrequency = steppingFrequency;
            }

            public void setStride(int stride)
            {
                this.stride = stride;
            }

            public void setSwingAngle(int swingAngle)
            {
                this.swingAngle = swingAngle;
            }

            public void setTouchGroundTime(int touchGroundTime)
            {
                this.touchGroundTime = touchGroundTime;
            }
        }

}
